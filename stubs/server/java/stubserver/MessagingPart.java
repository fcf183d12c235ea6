/*
 * Stand-in for the app's own REST server: the endpoints of the messaging jobs — the
 * message center (list, filters, pin, archive, read), a conversation (messages with attachments,
 * actions, block, close, quotes and invoices), meetings, the transaction history and the
 * move-in/move-out inventory with its SMS signature. Shapes follow
 * entity/messaging/message_center/MessagingResult, MessageListUserItem,
 * fragment/messaging/messaging/messaging_models (MessagingItem, MessagingBaseItem and its kinds,
 * TinyMessagingActions), entity/messaging/messaging/ChannelMessagingActions,
 * fragment/messaging/rendez_vous/models, entity/pro_tools/LiteOrder.createForHistory and
 * fragment/inventory/models. No SMS is sent: the codes are kept in Store.smsCodes.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

/**
 * Serves the messaging endpoints from conversations kept in Store.channels: register seeds two
 * sample conversations and maps each path to a static handler. Most handlers first resolve the
 * signed-in member through Call.user, and withChannel and withInventory narrow a request to a
 * conversation that member belongs to before anything changes. Each event in a conversation is an
 * ObjectNode appended to Channel.objects by object(), which also stamps updatedAt; component() and
 * allocoach() build cards on top of it and flag the other side as unread. Ids for conversations,
 * objects, pictures, meetings, inventories, observations and SMS requests all come from the one
 * counter nextId.
 */
public final class MessagingPart implements Router.Part {

    /** A conversation between the user who asked (the search's owner) and an offerer. */
    public static final class Channel {
        /**
         * Taken from the shared counter, or -1 for the unsaved draft that draft() builds and never
         * adds to the store.
         */
        public final long id;
        public final long searchId;
        public final String category;
        /** The search's category, as channelJson answers it. */
        public int categoryId;
        public final String description;
        /**
         * The search's owner, sent as leaseholder_user_id; offererId is the member answering the
         * search.
         */
        public final int askerId;
        public final int offererId;
        /**
         * Per-member flags kept as sets of user ids, so each member archives, pins and reads the
         * conversation on their own; adding an id twice has no effect.
         */
        public final Set<Integer> archivedBy = new HashSet<>();
        public final Set<Integer> pinnedBy = new HashSet<>();
        public final Set<Integer> unreadFor = new HashSet<>();
        /**
         * Set by do_not_continue and never cleared here; once set it disables the bar's actions
         * and the sheet's rows.
         */
        public boolean closed;
        /** The messaging_objects, oldest first. */
        public final List<ObjectNode> objects = new ArrayList<>();
        /** The messaging_meeting, null when none is proposed. */
        public ObjectNode meeting;
        /**
         * Inventories started in the conversation; startInventory keeps at most one per
         * inventory_type (before, after).
         */
        public final List<ObjectNode> inventories = new ArrayList<>();
        /**
         * Seconds since the epoch of the latest object, which channels() sorts by, newest first.
         */
        public long updatedAt;

        Channel(long id, long searchId, String category, String description, int askerId, int offererId) {
            this.id = id;
            this.searchId = searchId;
            this.category = category;
            this.description = description;
            this.askerId = askerId;
            this.offererId = offererId;
        }

        /**
         * The member across from userId: for the asker it is the offerer, and for any other id,
         * the offerer's included, it is the asker.
         */
        int other(int userId) {
            return userId == askerId ? offererId : askerId;
        }
    }

    /**
     * Conversations per page of api/messaging/channels: page 2 lists matches 20 to 39.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The pin action refuses once the viewer already has this many pinned conversations.
     */
    private static final int MAX_PINNED = 10;
    /**
     * The fixed body the inventory pdf route answers for every inventory.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
    /**
     * One counter for the ids of conversations, objects, pictures, meetings, inventories,
     * observations and SMS requests, so none of these share an id; it only grows while the process
     * runs.
     */
    private static long nextId = 1000;

    @Override
    public void register(Router router, Store store) {
        // Seeding runs before the routes are mapped, so the sample conversations exist once the
        // server answers; it needs the demo user and at least three entries in store.addresses.
        seed(store);
        router.get("api/messaging/channels", MessagingPart::channels);
        router.get("api/profile/contacts", MessagingPart::contacts);
        router.get("api/messaging/initiate_channel", MessagingPart::initiate);
        router.post("api/messaging/channel", MessagingPart::firstMessage);
        // A conversation's own fetch: its view for the viewer plus the meta that channelMeta
        // computes.
        router.get("api/messaging/channel/{id}", c -> withChannel(c, ch -> Reply.data(channelJson(c, ch), channelMeta(c, ch))));
        router.get("api/messaging/channel/{id}/{what}", MessagingPart::channelGet);
        // One POST path serves every conversation action; channelPost switches on the last
        // segment.
        router.post("api/messaging/channel/{id}/{action}", MessagingPart::channelPost);
        router.get("api/messaging/channel/{id}/inventory/{inv}", c -> withInventory(c, inv -> Reply.data(inv)));
        router.post("api/messaging/channel/{id}/inventory/{inv}/attachment", MessagingPart::addObservation);
        router.patch("api/messaging/channel/{id}/inventory/{inv}/attachment/{obs}", MessagingPart::patchObservation);
        router.delete("api/messaging/channel/{id}/inventory/{inv}/attachment/{obs}", MessagingPart::deleteObservation);
        router.post("api/messaging/channel/{id}/inventory/{inv}/send_sms_code_for_sign", MessagingPart::sendSms);
        router.post("api/messaging/channel/{id}/inventory/{inv}/sign", MessagingPart::sign);
        // Any inventory of the viewer's conversations gets the same PDF body.
        router.get("api/messaging/channel/{id}/inventory/{inv}/pdf", c -> withInventory(c, inv -> new MockResponse()
                .setHeader("Content-Type", "application/pdf").setBody(PDF)));
        // Blocking is keyed by the two ids and does not check that the other member exists.
        router.post("api/users/user/{id}/block", c -> block(c, true));
        router.post("api/users/user/{id}/unblock", c -> block(c, false));
        router.get("api/users/user/{id}/display_mobile_phone", MessagingPart::phone);
        // Serves the bytes multipart() stored under a posted file name; message and observation
        // URLs point here.
        router.get("files/{name}", MessagingPart::file);
    }

    // ---- data set ----

    /** Two more members and a conversation with each: one where the demo user asked, one where it offers. */
    private static void seed(Store store) {
        // byEmail must find the demo user, since its id is used directly below.
        Store.User demo = store.byEmail(Store.DEMO_EMAIL);
        Store.User lucas = store.newUser("lucas@example.test");
        lucas.firstName = "Lucas";
        lucas.lastName = "Bernard";
        lucas.partProStatus = 2;
        lucas.mobilePhone = "0600000002";
        lucas.address = store.userAddress(store.addresses.get(1));
        Store.User emma = store.newUser("emma@example.test");
        emma.firstName = "Emma";
        emma.lastName = "Petit";
        emma.mobilePhone = "0600000003";
        emma.address = store.userAddress(store.addresses.get(2));

        // Here the demo user asks and the new member with partProStatus 2 offers; the last message
        // is unread, hence the demo user in unreadFor.
        Channel furniture = channel(store, 501, "Montage de meubles", "Monter une armoire de chambre", demo.id, lucas.id);
        message(furniture, lucas.id, "Bonjour, je peux passer samedi matin.", true);
        message(furniture, demo.id, "Parfait, merci !", true);
        message(furniture, lucas.id, "À quelle heure vous arrange ?", false);
        furniture.unreadFor.add(demo.id);
        // Set after the messages because channel() leaves categoryId at 0; channelJson and wall
        // read it.
        furniture.categoryId = 11;
        // Lucas's quote for it, sent: one of the pro tools' orders
        ObjectNode quote = store.proTools.newOrder("sent", store.proTools.customerFor(lucas.id, demo).path("id").asLong());
        store.proTools.line(quote, "Montage d'une armoire", 100.0, 20.0, 1.0);
        // The quote number pads the order's id to four digits, so an id of 42 gives D-0042;
        // messaging_channel_id is what orders() matches to list the quote in this conversation.
        quote.put("quote_number", String.format("D-%04d", quote.path("id").asLong())).put("messaging_channel_id", furniture.id)
                .put("search_id", furniture.searchId).put("search_description", furniture.description);
        // The roles swap here: the other member asks and the demo user offers.
        Channel lawn = channel(store, 502, "Tonte de pelouse", "Tondre un jardin de 200 m²", emma.id, demo.id);
        lawn.categoryId = 21;
        message(lawn, emma.id, "Bonjour, êtes-vous disponible cette semaine ?", true);
        // Matches the one conversation flagged unread for the demo user, the count refreshUnreads
        // would also give.
        demo.unreads = 1;
    }

    /**
     * Creates and stores a conversation with a fresh id; categoryId starts at 0 and callers set
     * it.
     */
    private static Channel channel(Store store, long searchId, String category, String description, int askerId, int offererId) {
        Channel channel = new Channel(nextId++, searchId, category, description, askerId, offererId);
        store.channels.add(channel);
        return channel;
    }

    /**
     * Send times as yyyy-MM-dd HH:mm:ss in the default time zone; the monthly count in wall()
     * matches on their yyyy-MM prefix.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
    }

    /**
     * A text object whose data.content listItem shows as the conversation's preview.
     */
    private static ObjectNode message(Channel channel, int from, String text, boolean read) {
        ObjectNode object = object(channel, "text", from, read);
        object.putObject("data").put("content", text);
        return object;
    }

    /**
     * Appends an object with sender, recipient and send time, read_at being now or null; each
     * append also moves updatedAt, so the conversation rises to the top of the list.
     */
    private static ObjectNode object(Channel channel, String type, int from, boolean read) {
        ObjectNode object = Reply.obj().put("id", nextId++).put("type", type).put("user_id", from)
                .put("recipient_user_id", channel.other(from)).put("send_at", now());
        if (read) object.put("read_at", now());
        else object.putNull("read_at");
        channel.objects.add(object);
        channel.updatedAt = System.currentTimeMillis() / 1000;
        return object;
    }

    // ---- helpers ----

    /**
     * A messaging_component card that the server posts into the conversation when something
     * happens in it, from the member who caused it (MessagingComponentItem.create reads its data);
     * callers add the fields their card reads to the returned data.
     */
    static ObjectNode component(Channel channel, int from, String name, String title, String content, long refId, long refTypeId) {
        // The card is sent from [from], so its recipient is the other member, who is flagged
        // unread; only unreadFor changes, the member's unreads count is not recomputed here. The
        // returned node is the card's data, not the object.
        ObjectNode data = object(channel, "messaging_component", from, false).putObject("data").put("name", name)
                .put("title", title).put("content", content).put("is_reduced", false);
        // Callers here pass 101 with a search id, 301 with the conversation's id, and 0 with a
        // meeting or inventory id.
        data.putObject("ref_additional_data").put("ref_id", refId).put("ref_type_id", refTypeId);
        channel.unreadFor.add(channel.other(from));
        return data;
    }

    /** An allocoach card to one member of the conversation (MessagingAllocoachItem.create reads its data). */
    static ObjectNode allocoach(Channel channel, int to, String name, String title, String content, long refId) {
        // object() is given the other member as sender only to fill in the recipient; user_id is
        // then dropped, so the card has no sender and firstFrom never counts it as anyone's
        // message.
        ObjectNode object = object(channel, "allocoach", channel.other(to), false);
        object.remove("user_id");
        object.put("recipient_user_id", to);
        channel.unreadFor.add(to);
        return object.putObject("data").put("name", name).put("title", title).put("content", content).put("ref_id", refId);
    }

    /** An allocoach card is for its recipient alone. */
    private static boolean visible(ObjectNode object, int viewer) {
        return !"allocoach".equals(object.path("type").asText()) || object.path("recipient_user_id").asInt() == viewer;
    }

    /** The member's first object in the conversation (for its offerer: their answer), empty when none. */
    static Optional<ObjectNode> firstFrom(Channel channel, int userId) {
        // Objects are kept in send order, so this is the earliest; a card without user_id reads as
        // 0 here.
        return channel.objects.stream().filter(object -> object.path("user_id").asInt() == userId).findFirst();
    }

    /** The conversation with this id, null when none. */
    static Channel channel(Store store, long id) {
        // Looks up by id alone, with no check of membership; sign() calls it after withInventory
        // has checked.
        for (Channel channel : store.channels) if (channel.id == id) return channel;
        return null;
    }


    private interface WithChannel {
        MockResponse handle(Channel channel) throws Exception;
    }

    private interface WithInventory {
        MockResponse handle(ObjectNode inventory) throws Exception;
    }

    /**
     * Only returns a conversation the signed-in member asks or offers in; callers must already
     * have checked that c.user() is not null, as withChannel does.
     */
    private static Channel find(Call c, long id) {
        Store.User user = c.user();
        for (Channel channel : c.store.channels) {
            if (channel.id == id && (channel.askerId == user.id || channel.offererId == user.id)) return channel;
        }
        return null;
    }

    /** The viewer's conversation named by {id}; 404 when it isn't one of theirs. */
    private static MockResponse withChannel(Call c, WithChannel then) throws Exception {
        // The token is checked first, so an unknown token gives 401 rather than 404; a non-numeric
        // {id} throws NumberFormatException from parseLong.
        if (c.user() == null) return c.unauthorized();
        Channel channel = find(c, Long.parseLong(c.param("id")));
        if (channel == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Conversation introuvable.");
        return then.handle(channel);
    }

    private static MockResponse withInventory(Call c, WithInventory then) throws Exception {
        return withChannel(c, channel -> {
            // Inventory ids are compared as text with the {inv} segment.
            for (ObjectNode inventory : channel.inventories) {
                if (inventory.path("id").asText().equals(c.param("inv"))) return then.handle(inventory);
            }
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "État des lieux introuvable.");
        });
    }

    private static String name(Store.User user) {
        // A missing last name leaves just the first name, trimmed of the trailing space.
        return (user.firstName + " " + (user.lastName == null ? "" : user.lastName)).trim();
    }

    static Store.User user(Store store, int id) {
        for (Store.User user : store.users) if (user.id == id) return user;
        return null;
    }

    private static boolean blocked(Store store, int blocker, int blocked) {
        // Blocks are stored as blocker:blocked strings, the key block() writes, so direction
        // matters: 5:7 says nothing about 7 blocking 5.
        return store.blocks.contains(blocker + ":" + blocked);
    }

    private static void refreshUnreads(Store store, Store.User user) {
        // Recounts from scratch the conversations whose unreadFor holds the member: one unread
        // among three gives 1.
        int count = 0;
        for (Channel channel : store.channels) if (channel.unreadFor.contains(user.id)) count++;
        user.unreads = count;
    }

    /** The text fields of a multipart/form-data body; a file part gives its file name, and its bytes are kept under that name. */
    static Map<String, List<String>> multipart(Call c) {
        Map<String, List<String>> fields = new HashMap<>();
        String type = c.request.getHeader("Content-Type");
        // Without a boundary nothing is parsed and the map stays empty, so a JSON or url-encoded
        // body gives no fields here.
        if (type == null || !type.contains("boundary=")) return fields;
        // Parts are separated by the header's boundary preceded by two dashes; 9 is the length of
        // boundary=.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string
        // handling unchanged.
        String body = new String(c.request.getBody().clone().readByteArray(), StandardCharsets.ISO_8859_1);
        // The preamble before the first boundary and the closing dashes after the last have no
        // blank line, so they are skipped below.
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head);
            if (!m.find()) continue;
            // A file part's content, minus the CRLF before the next boundary, is kept in
            // store.files under its file name; a later upload with the same name replaces it.
            if (m.group(3) != null) c.store.files.put(m.group(3), part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            // Text parts are turned back into their bytes and decoded as UTF-8, so accented text
            // comes through; a file part gives its file name as the value.
            String value = m.group(3) != null ? m.group(3) : new String(part.substring(split + 4, part.length() - 2)
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // Repeated names such as attachment_files[] collect their values in posting order.
            fields.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static String first(Map<String, List<String>> fields, String name) {
        List<String> values = fields.get(name);
        // Only the first value is read; null when the field was not posted.
        return values == null ? null : values.get(0);
    }

    // ---- JSON ----

    /** The other member as the viewer sees them: their reviews received, whether a favourite. */
    static ObjectNode recipientJson(Store store, int viewer, Store.User other) {
        return Reply.obj()
                .put("id", other.id)
                .put("display_name", name(other))
                .put("global_rating", ReviewsPart.average(store, other.id))
                .put("reviews_count", ReviewsPart.received(store, other.id).size())
                .put("part_pro_status", other.partProStatus)
                .put("is_new_user", other.newUser)
                .put("is_removed_account", false)
                .put("is_favorite", store.favorites(viewer).contains(other.id));
    }

    /** MessageListUserItem.create. */
    private static ObjectNode listItem(Call c, Channel channel, int viewer) {
        ObjectNode last = null;
        // The last object the viewer may see, so another member's allocoach card never becomes the
        // preview.
        for (ObjectNode object : channel.objects) if (visible(object, viewer)) last = object;
        // The type pictures is listed as picture, an object without data.content (a picture or a
        // file) previews as Pièce jointe, and a conversation with no visible object gives empty
        // strings.
        return Reply.obj()
                .put("type", "messaging_channel")
                .put("id", channel.id)
                .put("is_archived", channel.archivedBy.contains(viewer))
                .put("is_pinned", channel.pinnedBy.contains(viewer))
                .put("is_unread", channel.unreadFor.contains(viewer))
                .put("date_formatted", "Aujourd'hui")
                .put("category_formatted", channel.category)
                .put("latest_object_type", last == null ? "" : last.path("type").asText().replace("pictures", "picture"))
                .put("latest_object_formatted", last == null ? "" : last.path("data").path("content").asText("Pièce jointe"))
                .put("updated_at_ts", channel.updatedAt)
                .set("recipient", recipientJson(c.store, viewer, user(c.store, channel.other(viewer))));
    }

    /** MessagingItem.create: the conversation as seen by the viewer. */
    private static ObjectNode channelJson(Call c, Channel channel) {
        // The viewer must be signed in and the other member must be found by id.
        Store.User other = user(c.store, channel.other(c.user().id));
        ObjectNode recipient = recipientJson(c.store, c.user().id, other)
                .put("share_link", c.baseUrl() + "p/" + other.id)
                .put("user_url", c.baseUrl() + "p/" + other.id)
                .put("display_phone", c.store.profile.profile(other.id).displayPhone)
                .put("can_be_flagged", true)
                .put("online_latest_activity_at_formatted", "En ligne aujourd'hui");
        ObjectNode json = Reply.obj()
                .put("type", "messaging_channel")
                .put("id", channel.id)
                .put("leaseholder_user_id", channel.askerId)
                .put("offerer_user_id", channel.offererId)
                .put("is_archived", channel.archivedBy.contains(c.user().id))
                .put("is_pinned", channel.pinnedBy.contains(c.user().id));
        ObjectNode relationships = json.putObject("relationships");
        relationships.set("recipient", recipient);
        // null when SearchNetworkPart holds no such search, which then counts as public.
        SearchNetworkPart.Search search = SearchNetworkPart.search(c, String.valueOf(channel.searchId));
        // offerers_avatars_urls is left an empty array.
        relationships.putObject("search")
                .put("id", channel.searchId)
                .put("category_formatted", channel.category)
                .put("category_id", channel.categoryId)
                .put("description", channel.description)
                .put("is_regulated", false)
                .put("is_private_search", search != null && search.isPrivate)
                .put("published_at_formatted", "Publiée aujourd'hui")
                .put("offerers_count", SearchNetworkPart.answerers(c.store, channel.searchId))
                .putArray("offerers_avatars_urls");
        return json;
    }

    private static ObjectNode channelMeta(Call c, Channel channel) {
        int viewer = c.user().id;
        int pinned = 0;
        // Counts every conversation the viewer pinned, not only this one.
        for (Channel any : c.store.channels) if (any.pinnedBy.contains(viewer)) pinned++;
        return Reply.obj()
                .put("messaging_action_needed", false)
                .put("is_recipient_blocked", blocked(c.store, viewer, channel.other(viewer)))
                .put("is_recipient_blocked_me", blocked(c.store, channel.other(viewer), viewer))
                .put("can_leave_a_review", true)
                .put("must_fetch_can_answer_private_search", false)
                .put("messaging_channels_pinned_total", pinned)
                .put("display_available_now_modal", false);
    }

    /** The actions of the bar under the conversation (TinyMessagingActions), by ListOfAction api value. */
    private static ArrayNode barActions(Channel channel, int viewer) {
        ArrayNode actions = Reply.arr();
        // Asker and offerer see mirrored actions: the asker pays and leaves a review, the offerer
        // is paid and asks for one.
        boolean asker = viewer == channel.askerId;
        for (String type : new String[]{"do_not_continue", "meeting", asker ? "pay" : "be_paid",
                asker ? "leave_review" : "ask_for_review", "messaging_actions"}) {
            // Once the conversation is closed, every action but messaging_actions is disabled.
            actions.addObject().put("action_type", type)
                    .put("is_disabled", channel.closed && !type.equals("messaging_actions"))
                    .put("notifications_count", 0);
        }
        return actions;
    }

    /** ChannelMessagingActions.create: the rows of the transaction sheet, keyed by their tag. */
    private static ObjectNode actionsJson(Call c, Channel channel) {
        int viewer = c.user().id;
        boolean asker = viewer == channel.askerId;
        Store.User other = user(c.store, channel.other(viewer));
        // When either member has a nonzero partProStatus, the two contract rows are hidden.
        boolean pros = other.partProStatus != 0 || c.user().partProStatus != 0;
        ObjectNode json = Reply.obj();
        ObjectNode rows = json.putObject("messaging_actions");
        Map<String, Boolean> visible = new HashMap<>();
        visible.put("best_practices", true);
        visible.put("do_not_continue", !channel.closed);
        visible.put("meeting", true);
        visible.put("inventory", true);
        visible.put("show_search_contract_service", !pros);
        visible.put("show_search_contract_object", !pros);
        visible.put("pay", asker);
        visible.put("be_paid", !asker);
        visible.put("create_quote", !asker);
        visible.put("create_invoice", !asker);
        visible.put("ask_for_a_quote", asker);
        visible.put("ask_for_an_invoice", asker);
        // The received rows show only when the other member has an order of that status in this
        // conversation.
        visible.put("quote_received", received(c, channel, viewer, "sent"));
        visible.put("invoice_received", received(c, channel, viewer, "invoiced"));
        visible.put("leave_review", true);
        visible.put("ask_for_review", true);
        visible.put("orders_history", true);
        // Each tag becomes a row, written in HashMap order; a closed conversation disables every
        // row except orders_history and best_practices, hidden rows included.
        visible.forEach((tag, shown) -> rows.putObject(tag).put("is_visible", shown)
                .put("is_disabled", channel.closed && !tag.equals("orders_history") && !tag.equals("best_practices"))
                .put("notifications_count", 0));
        ObjectNode relationships = json.putObject("relationships");
        SearchNetworkPart.Search search = SearchNetworkPart.search(c, String.valueOf(channel.searchId));
        relationships.putObject("search").put("id", channel.searchId).put("is_private_search", search != null && search.isPrivate)
                .put("is_unpublished", search != null && search.status != 0).put("category_formatted", channel.category)
                .put("has_other_offerers_on_public_search", SearchNetworkPart.answerers(c.store, channel.searchId) > 1);
        relationships.putObject("recipient").put("id", other.id).put("display_name", name(other))
                .put("is_favorite", c.store.favorites(viewer).contains(other.id));
        relationships.set("reviews", ReviewsPart.between(c.store, viewer, other.id, channel.searchId));
        // The viewer's own drafts and invoices to emit; what the other one sent them.
        ArrayNode quotes = relationships.putArray("draft_quotes");
        ArrayNode invoices = relationships.putArray("to_emit_invoices");
        ArrayNode quotesReceived = relationships.putArray("quotes_waiting_to_be_signed_or_refused");
        ArrayNode invoicesReceived = relationships.putArray("invoice_received");
        // Orders are split by owner: the other member's sent and invoiced orders go in whole, the
        // viewer's draft and to_emit ones as short rows with id and date; any other status is left
        // out.
        for (ObjectNode order : orders(c, channel)) {
            String status = order.path("order_status").asText();
            if (order.path("user_id").asInt() != viewer) {
                if ("sent".equals(status)) quotesReceived.add(order);
                else if ("invoiced".equals(status)) invoicesReceived.add(order);
                continue;
            }
            ObjectNode row = Reply.obj().put("order_id", order.path("id").asLong()).put("user_id", viewer)
                    .put("date_formatted", order.path("date_formatted").asText());
            if ("draft".equals(status)) quotes.add(row);
            else if ("to_emit".equals(status)) invoices.add(row);
        }
        // The meeting key is present only while a meeting is proposed or accepted.
        if (channel.meeting != null) relationships.set("messaging_meeting", channel.meeting);
        ArrayNode inventories = relationships.putArray("messaging_inventories");
        channel.inventories.forEach(inventories::add);
        return json;
    }

    /** The quotes and invoices made in the conversation (the pro tools' orders), as ProToolsPart shows them. */
    private static List<ObjectNode> orders(Call c, Channel channel) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode order : c.store.proTools.orders) {
            // Matches on messaging_channel_id, which seed and createOrder set; each entry is what
            // ProToolsPart.view builds from the order.
            if (order.path("messaging_channel_id").asLong() == channel.id) list.add(ProToolsPart.view(c, order));
        }
        return list;
    }

    private static boolean received(Call c, Channel channel, int viewer, String status) {
        // The same test as the received arrays in actionsJson, so a row and its list agree.
        for (ObjectNode order : orders(c, channel)) {
            if (order.path("user_id").asInt() != viewer && status.equals(order.path("order_status").asText())) return true;
        }
        return false;
    }

    // ---- message center ----

    /** api/messaging/channels: filter_type unreads, archived, search_id or user_id; 20 a page. */
    private static MockResponse channels(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        // filter_value is only read by the search_id and user_id filters; with no filter_type
        // every non-archived conversation of the user matches.
        String filter = c.query("filter_type");
        String value = c.query("filter_value");
        // Pages start at 1; a non-numeric value throws NumberFormatException.
        int page = c.query("page") == null ? 1 : Integer.parseInt(c.query("page"));
        List<Channel> matching = new ArrayList<>();
        for (Channel channel : c.store.channels) {
            if (channel.askerId != user.id && channel.offererId != user.id) continue;
            boolean archived = channel.archivedBy.contains(user.id);
            // Archived conversations pass only the archived filter, and that filter passes nothing
            // else.
            if ("archived".equals(filter) != archived) continue;
            if ("unreads".equals(filter) && !channel.unreadFor.contains(user.id)) continue;
            if ("search_id".equals(filter) && !String.valueOf(channel.searchId).equals(value)) continue;
            if ("user_id".equals(filter) && !String.valueOf(channel.other(user.id)).equals(value)) continue;
            matching.add(channel);
        }
        // Newest first by updatedAt; conversations updated in the same second keep store order,
        // since List.sort is stable.
        matching.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        ObjectNode data = Reply.obj();
        ArrayNode list = data.putArray("messaging_channels");
        ArrayNode pinned = data.putArray("messaging_channels_pinned");
        // Page p covers indices (p-1)*20 up to p*20, clipped to the matches: 25 matches give 20 on
        // page 1, 5 on page 2 and none on page 3.
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
            list.add(listItem(c, matching.get(i), user.id));
        }
        int archivedTotal = 0;
        int pinnedTotal = 0;
        // The totals count all of the viewer's conversations whatever the filter, while the pinned
        // list repeats pinned matches on the first page only, in store order.
        for (Channel channel : c.store.channels) {
            if (channel.archivedBy.contains(user.id)) archivedTotal++;
            if (channel.pinnedBy.contains(user.id)) {
                pinnedTotal++;
                if (page == 1 && matching.contains(channel)) pinned.add(listItem(c, channel, user.id));
            }
        }
        return Reply.data(data, Reply.obj().put("messaging_channels_archived_total", archivedTotal)
                .put("messaging_channels_pinned_total", pinnedTotal));
    }

    /** api/profile/contacts: the members the user has conversations with, for any contact_type. */
    private static MockResponse contacts(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Map<Integer, Integer> counts = new HashMap<>();
        for (Channel channel : c.store.channels) {
            // counts maps each other member to the number of conversations with them; contact_type
            // is not read.
            if (channel.askerId == user.id || channel.offererId == user.id) counts.merge(channel.other(user.id), 1, Integer::sum);
        }
        ArrayNode list = Reply.arr();
        // The contacts come in HashMap iteration order.
        counts.forEach((id, count) -> list.add(recipientJson(c.store, user.id, user(c.store, id)).put("messaging_channels_count", count)));
        return Reply.data(Reply.obj().set("contacts", list));
    }

    /**
     * The conversation the viewer would start about a search: with its owner, from the search the
     * store holds (SearchNetworkPart; a private one only when sent to the viewer), else from a
     * conversation already about it; null when there is none, or when the viewer owns it.
     */
    private static Channel draft(Call c, String searchId) {
        Channel draft = null;
        // Searches come first, a private one counting only when the viewer is among its
        // recipients; if several share the id, the last one wins.
        for (SearchNetworkPart.Search search : c.store.searches) {
            if (!String.valueOf(search.id).equals(searchId) || (search.isPrivate && !search.recipients.contains(c.user().id))) continue;
            JsonNode category = SearchNetworkPart.category(c.store, search.categoryId);
            // The category name comes from SearchNetworkPart.category, empty when the category is
            // unknown.
            draft = new Channel(-1, search.id, category == null ? "" : category.path("name").asText(), search.description, search.ownerId, c.user().id);
            draft.categoryId = search.categoryId;
        }
        // Only when no search matched does an existing conversation on that search id supply the
        // asker and texts, the first one in store order.
        for (Channel known : c.store.channels) {
            if (draft != null || !String.valueOf(known.searchId).equals(searchId)) continue;
            draft = new Channel(-1, known.searchId, known.category, known.description, known.askerId, c.user().id);
            draft.categoryId = known.categoryId;
        }
        // The viewer always becomes the draft's offerer, so a viewer who owns the search gets null
        // and cannot answer it.
        return draft == null || draft.askerId == c.user().id ? null : draft;
    }

    /**
     * What keeps the member from answering the search (403, meta: the search, their Premiers):
     * MUST_SUBSCRIPTION_PRO for a pro without any paid Standard or Premier perimeter; for a member
     * with some, SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER(S) when none covers its category (or its
     * parent), SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS when it lies beyond the radius of those that do;
     * without a paid Premier, WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED once 3 members have
     * answered it, INSUFFICIENT_CREDITS_TO_ANSWER for a service search once 4 were answered this month;
     * SUBSCRIPTION_PAUSED_CANNOT_ANSWER_SEARCH (meta.subscriptions) when each perimeter covering it is paused.
     */
    private static MockResponse wall(Call c, Channel draft) {
        Store.User user = c.user();
        // parent_category lets a perimeter that covers the parent cover this category too; an
        // unknown category gives parent 0.
        JsonNode category = SearchNetworkPart.category(c.store, draft.categoryId);
        int parent = category == null ? 0 : category.path("parent_category").asInt();
        SearchNetworkPart.Search search = SearchNetworkPart.search(c, String.valueOf(draft.searchId));
        ArrayNode premiers = Reply.arr(), paused = Reply.arr();
        int perimeters = 0;
        boolean inCategories = false, inRadius = false, premier = false, running = false;
        double km = 0;
        // Walks the member's paid subscriptions except boosters; each counts as one perimeter, and
        // the sp ones are the Premiers listed in the errors' meta.
        for (SubscriptionsPart.Sub sub : c.store.subscriptions.paidOf(user.id)) {
            if (sub.type.equals("booster")) continue;
            perimeters++;
            if (sub.type.equals("sp")) {
                premier = true;
                // A status of -1 is sent as waiting_resiliation 1.
                premiers.addObject().put("id", sub.id).put("name", sub.name).put("waiting_resiliation", sub.status == -1 ? 1 : 0);
            }
            if (!sub.categories.contains(draft.categoryId) && !sub.categories.contains(parent)) continue;
            inCategories = true;
            // km is recomputed for each covering perimeter, so the out-of-radius message shows the
            // distance from the last one; an unknown search or a perimeter without address counts
            // as 0 km, inside any radius of 0 or more.
            km = search == null || sub.address == null ? 0 : SearchNetworkPart.km(sub.address, search.address.path("latitude").asDouble(), search.address.path("longitude").asDouble());
            inRadius |= km <= sub.radius;
            if (km > sub.radius) continue;
            // Status -2 marks a paused perimeter; any other covering perimeter within its radius
            // lets the member answer.
            if (sub.status == -2) paused.addObject().put("id", sub.id);
            else running = true;
        }
        // The checks run in this order and the first that applies answers: no perimeter for a
        // partProStatus of 1 or 2, then category, then radius, then pause; a member with no
        // perimeter and another status goes straight to the answer limits.
        if (perimeters == 0 && user.partProStatus > 0 && user.partProStatus < 3) return limit(draft, premiers, ApiErrors.MUST_SUBSCRIPTION_PRO, "Abonnement requis",
                "Pour répondre aux demandes de " + draft.category + ", ajoutez cette catégorie à l’un de vos périmètres.");
        if (perimeters > 0 && !inCategories) return limit(draft, premiers, perimeters == 1 ? ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER
                : ApiErrors.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS, "Catégorie hors de votre périmètre", (perimeters == 1 ? "Votre périmètre ne couvre pas"
                : "Aucun de vos périmètres ne couvre") + " les demandes de " + draft.category + " : ajoutez-y cette catégorie pour y répondre.");
        // The out-of-radius error lists no Premiers.
        if (perimeters > 0 && !inRadius) return limit(draft, Reply.arr(), ApiErrors.SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS, "Demande hors de votre périmètre",
                String.format(Locale.FRANCE, "Cette demande se trouve à %.0f km, au-delà du rayon de votre périmètre.", km));
        if (perimeters > 0 && !running) {
            ObjectNode error = Reply.error(ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_ANSWER_SEARCH, "Votre abonnement est en pause.").put("title", "Abonnement en pause");
            error.putObject("meta").put("search_id", draft.searchId).set("subscriptions", paused);
            return Reply.fail(403, error);
        }
        // A paid Premier lifts both limits below.
        if (premier) return null;
        // Without one, a search already answered by 3 members is closed: 3 answerers give the
        // error, 2 let the viewer through.
        if (SearchNetworkPart.answerers(c.store, draft.searchId) >= 3) return limit(draft, premiers, ApiErrors.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED,
                "Cette demande a déjà eu 3 réponses", "Seuls les membres disposant d’un abonnement Premier peuvent répondre aux demandes ayant déjà reçu 3 réponses.");
        // Object searches have no monthly limit.
        if (!service(search)) return null;
        String month = java.time.YearMonth.now().toString(); // an answer's month: the offerer's first message in it
        // Counts the viewer's conversations on service searches whose first message from them was
        // sent this month; one where they have not written yet does not count.
        long answered = c.store.channels.stream().filter(channel -> channel.offererId == user.id && service(SearchNetworkPart.search(c, String.valueOf(channel.searchId)))
                && firstFrom(channel, user.id).map(object -> object.path("send_at").asText().startsWith(month)).orElse(false)).count();
        // With 3 such answers the viewer may send a fourth; with 4 the fifth is refused.
        if (answered < 4) return null;
        return limit(draft, premiers, ApiErrors.INSUFFICIENT_CREDITS_TO_ANSWER, "Vous avez déjà répondu à 4 demandes de services ce mois-ci",
                "Pour répondre en illimité aux demandes de services, activez votre abonnement Premier.");
    }

    /** A search the Store holds that asks for a service (search_type 4), not to rent or buy an object. */
    private static boolean service(SearchNetworkPart.Search search) {
        return search != null && search.searchType == 4;
    }

    private static MockResponse limit(Channel draft, ArrayNode premiers, ApiErrors code, String title, String content) {
        ObjectNode error = Reply.error(code, content).put("title", title);
        // meta carries the search id and the Premiers list the caller passes.
        error.putObject("meta").put("search_id", draft.searchId).set("selections_premier", premiers);
        return Reply.fail(403, error);
    }

    /** The viewer's conversation about a search they offer on, null when none is open yet. */
    private static Channel offered(Call c, String searchId) {
        for (Channel channel : c.store.channels) {
            // Only conversations where the viewer offers count, so an asker looking at their own
            // search gets null here and then from draft().
            if (String.valueOf(channel.searchId).equals(searchId) && channel.offererId == c.user().id) return channel;
        }
        return null;
    }

    /**
     * A private search sent to an offerer: their conversation with its owner, opened when first asked
     * (posting the private search opens one with each offerer) with the private_search card first;
     * its "Consulter" opens the conversation's search.
     */
    static Channel privateChannel(Store store, SearchNetworkPart.Search search, int offererId) {
        // An existing conversation of that offerer on the search is returned as is, so asking
        // again adds no second card.
        for (Channel channel : store.channels) if (channel.searchId == search.id && channel.offererId == offererId) return channel;
        JsonNode category = SearchNetworkPart.category(store, search.categoryId);
        Channel channel = channel(store, search.id, category == null ? "" : category.path("name").asText(), search.description, search.ownerId, offererId);
        channel.categoryId = search.categoryId;
        // The private_search card comes from the owner, so the offerer is flagged unread and their
        // unreads recounted; its ref is the search id with type 101.
        component(channel, search.ownerId, "private_search", user(store, search.ownerId).firstName + " vous a envoyé une demande privée",
                search.description, search.id, 101);
        refreshUnreads(store, user(store, offererId));
        return channel;
    }

    /**
     * A conversation already open about the search gives its id; otherwise the one to start, with
     * no id yet (MessagingItem.create, type initiate_messaging_channel).
     */
    private static MockResponse initiate(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        String searchId = c.query("search_id");
        // An open conversation answers at once, so a member already in one is not stopped by the
        // limits in wall().
        Channel open = offered(c, searchId);
        if (open != null) return Reply.data(Reply.obj().put("messaging_channel_id", open.id));
        Channel draft = draft(c, searchId);
        if (draft == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        MockResponse wall = wall(c, draft);
        if (wall != null) return wall;
        ObjectNode json = channelJson(c, draft).put("type", "initiate_messaging_channel");
        // The draft's placeholder id of -1 is removed, so the conversation has no id until
        // firstMessage stores it.
        json.remove("id");
        return Reply.data(json);
    }

    /** The first message of a new conversation (search_id, message): the conversation. */
    private static MockResponse firstMessage(Call c) throws Exception {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        // search_id and the message come from a multipart body, not from the query.
        Map<String, List<String>> fields = multipart(c);
        Channel draft = draft(c, first(fields, "search_id"));
        if (draft == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Demande introuvable.");
        // The checks of initiate run again here, since the first message is what creates the
        // conversation.
        MockResponse wall = wall(c, draft);
        if (wall != null) return wall;
        // Only once the checks pass is the conversation stored, with the sender as its offerer.
        Channel channel = channel(c.store, draft.searchId, draft.category, draft.description, draft.askerId, user.id);
        channel.categoryId = draft.categoryId;
        post(c, channel, fields);
        SearchNetworkPart.answeredWhileAvailable(c.store, channel, user);
        return Reply.data(channelJson(c, channel), channelMeta(c, channel));
    }

    /** A message with its attachments: pictures and files each become one object after the text. */
    private static void post(Call c, Channel channel, Map<String, List<String>> fields) {
        int from = c.user().id;
        // The text, if any, is appended first, so it precedes the attachments.
        String text = first(fields, "message");
        if (text != null) message(channel, from, text, false);
        // attachment_type values pair with attachment_files[] by position; a file without a
        // matching picture type becomes a file object.
        List<String> types = fields.getOrDefault("attachment_type", new ArrayList<>());
        List<String> files = fields.getOrDefault("attachment_files[]", new ArrayList<>());
        ArrayNode pictures = null;
        for (int i = 0; i < files.size(); i++) {
            String file = files.get(i);
            String url = c.baseUrl() + "files/" + file;
            if ("picture".equals(i < types.size() ? types.get(i) : "")) {
                // All pictures of one post share a single pictures object, created with the first;
                // each other file gets an object of its own.
                if (pictures == null) pictures = object(channel, "pictures", from, false).putObject("data").putArray("pictures");
                pictures.addObject().put("type", "picture").put("id", nextId++)
                        .putObject("picture_urls").put("small", url).put("large", url);
            } else {
                object(channel, "file", from, false).putObject("data").putObject("file").put("type", "file")
                        .put("url", url).put("filesize_formatted", size(c.store.files.get(file))).put("original_filename", file);
            }
        }
        // The recipient is flagged unread and their unreads recounted even when the post held
        // neither text nor files.
        channel.unreadFor.add(channel.other(from));
        Store.User other = user(c.store, channel.other(from));
        refreshUnreads(c.store, other);
    }

    /** A posted file's size as the message shows it ("12 Ko", "1,5 Mo"). */
    private static String size(byte[] bytes) {
        int length = bytes == null ? 0 : bytes.length;
        // Below 1 MiB sizes round up to whole Ko with a minimum of 1: 0 bytes give 1 Ko and 1500
        // give 2 Ko; from 1048576 bytes on one decimal with a comma, so 1572864 gives 1,5 Mo.
        return length < 1024 * 1024 ? Math.max(1, (length + 1023) / 1024) + " Ko"
                : String.format(Locale.FRANCE, "%.1f Mo", length / (1024.0 * 1024));
    }

    /** A file attached in a conversation, as it was posted. */
    private static MockResponse file(Call c) {
        byte[] bytes = c.store.files.get(c.param("name"));
        if (bytes == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Fichier introuvable.");
        // Every file is answered as application/pdf, whatever was posted.
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new okio.Buffer().write(bytes));
    }

    private static MockResponse channelGet(Call c) throws Exception {
        return withChannel(c, channel -> {
            int viewer = c.user().id;
            switch (c.param("what")) {
                case "objects":
                    ArrayNode objects = Reply.arr();
                    // Another member's allocoach cards are left out, as in the list preview.
                    for (ObjectNode object : channel.objects) if (visible(object, viewer)) objects.add(object);
                    return Reply.data(Reply.obj().set("messaging_objects", objects), Reply.obj()
                            .put("messaging_action_needed", false).set("messaging_actions", barActions(channel, viewer)));
                case "actions":
                    // is_payment_exists_between_two_users is always false here.
                    return Reply.data(actionsJson(c, channel), Reply.obj().put("is_payment_exists_between_two_users", false));
                case "can_answer_private_search":
                    // Answers an empty object for every conversation.
                    return Reply.data(Reply.obj());
                case "initiate_meeting":
                    return initiateMeeting(c, channel);
                case "orders_history":
                    ArrayNode orders = Reply.arr();
                    orders(c, channel).forEach(orders::add);
                    return Reply.data(orders);
                default:
                    return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Ressource introuvable.");
            }
        });
    }

    /** The actions on one conversation, by the last segment of the path. */
    private static MockResponse channelPost(Call c) throws Exception {
        return withChannel(c, channel -> {
            Store.User user = c.user();
            int viewer = user.id;
            switch (c.param("action")) {
                case "object":
                    // Blocks are checked both ways before the body is parsed: the viewer's own
                    // block first, then the other member's.
                    if (blocked(c.store, viewer, channel.other(viewer))) {
                        return Reply.fail(403, ApiErrors.RECIPIENT_USER_BLOCKED, "Vous avez bloqué ce membre.");
                    }
                    if (blocked(c.store, channel.other(viewer), viewer)) {
                        return Reply.fail(403, ApiErrors.USER_BLOCKED_BY_RECIPIENT, "Ce membre vous a bloqué.");
                    }
                    Map<String, List<String>> fields = multipart(c);
                    // A post needs a message or at least one attachment_files[] part.
                    if (first(fields, "message") == null && !fields.containsKey("attachment_files[]")) return Reply.missing("message");
                    // Evaluated before post() appends this message, so the offerer's own new
                    // message is not yet part of what answered() sees.
                    boolean answering = viewer == channel.offererId && !SearchNetworkPart.answered(channel);
                    post(c, channel, fields);
                    if (answering) SearchNetworkPart.answeredWhileAvailable(c.store, channel, user);
                    return Reply.data(Reply.obj());
                case "pin":
                    int pinned = 0;
                    // Counts every conversation the viewer pinned, this one included if it is
                    // already pinned.
                    for (Channel any : c.store.channels) if (any.pinnedBy.contains(viewer)) pinned++;
                    if (pinned >= MAX_PINNED) {
                        return Reply.fail(400, ApiErrors.RESOURCE_NOT_CREATED, "Vous ne pouvez pas épingler plus de 10 conversations.");
                    }
                    // pinnedBy is a set, so pinning twice leaves one entry.
                    channel.pinnedBy.add(viewer);
                    break;
                case "unpin":
                    channel.pinnedBy.remove(viewer);
                    break;
                case "archive":
                    // Archiving also unpins the conversation for the viewer.
                    channel.archivedBy.add(viewer);
                    channel.pinnedBy.remove(viewer);
                    break;
                case "unarchive":
                    channel.archivedBy.remove(viewer);
                    break;
                case "mark_as_read":
                    // Read state is per member; the viewer's unreads count is then recomputed from
                    // all their conversations.
                    channel.unreadFor.remove(viewer);
                    refreshUnreads(c.store, user);
                    break;
                case "mark_as_unread":
                    channel.unreadFor.add(viewer);
                    refreshUnreads(c.store, user);
                    break;
                case "do_not_continue":
                    // Only the first do_not_continue posts a card; later calls leave the
                    // conversation closed.
                    if (!channel.closed) component(channel, viewer, "do_not_continue", user.firstName + " ne donne pas suite",
                            "Les actions de cette conversation ne sont plus disponibles.", channel.id, 301);
                    channel.closed = true;
                    break;
                case "ask_for_order":
                    if (c.form("order_status") == null) return Reply.missing("order_status");
                    // order_status draft asks for a quote; any other value asks for an invoice.
                    boolean quote = "draft".equals(c.form("order_status"));
                    component(channel, viewer, quote ? "quote_request" : "invoice_request", quote ? "Demande de devis" : "Demande de facture",
                            quote ? "Pouvez-vous m'envoyer un devis ?" : "Pouvez-vous m'envoyer une facture ?", channel.id, 301);
                    break;
                case "create_order":
                    return createOrder(c, channel);
                case "meeting":
                    return proposeMeeting(c, channel);
                case "meeting_confirm":
                    // Confirming needs a proposed meeting; it turns accepted and a card is posted
                    // from the confirming member.
                    if (channel.meeting == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Rendez-vous introuvable.");
                    channel.meeting.put("meeting_status", "accepted");
                    meetingCard(channel, viewer, "meeting_accepted", "Rendez-vous accepté");
                    break;
                case "meeting_cancel":
                case "meeting_refuse":
                    boolean cancel = c.param("action").equals("meeting_cancel");
                    // The card reads the meeting's fields, so it is posted only when a meeting
                    // exists; either way the meeting is cleared, so cancelling and refusing both
                    // end it.
                    if (channel.meeting != null) meetingCard(channel, viewer, cancel ? "meeting_canceled" : "meeting_refused",
                            cancel ? "Rendez-vous annulé" : "Rendez-vous refusé");
                    channel.meeting = null;
                    break;
                case "inventory":
                    return startInventory(c, channel);
                default:
                    return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Ressource introuvable.");
            }
            // Each case that breaks rather than returns answers an empty data object.
            return Reply.data(Reply.obj());
        });
    }

    /**
     * A quote (draft) or an invoice (to_emit) of the viewer in this conversation, for the other
     * member as the viewer's customer: one of the pro tools' orders, meta.order_id.
     */
    private static MockResponse createOrder(Call c, Channel channel) {
        String status = c.form("order_status");
        if (status == null) return Reply.missing("order_status");
        Store.User other = user(c.store, channel.other(c.user().id));
        // The other member is the viewer's customer through customerFor, and the new order with
        // the posted status is one of the pro tools' orders, linked back to this conversation.
        ObjectNode order = c.store.proTools.newOrder(status, c.store.proTools.customerFor(c.user().id, other).path("id").asLong());
        order.put("messaging_channel_id", channel.id).put("search_id", channel.searchId).put("search_description", channel.description);
        // search_category_id is left out while the conversation has no category (0).
        if (channel.categoryId > 0) order.put("search_category_id", channel.categoryId);
        return Reply.data(Reply.obj(), Reply.obj().put("order_id", order.path("id").asLong()));
    }

    // ---- meetings ----

    private static String addressOf(Store.User user) {
        // Reads name, postal_code and city_name from the member's address, which must be set.
        return user.address.path("name").asText() + ", " + user.address.path("postal_code").asText() + " "
                + user.address.path("city_name").asText();
    }

    /**
     * InitRendezVousModel.updateFromApi: the proposed slot (the meeting's, else tomorrow from 10 to
     * 11) and both addresses.
     */
    private static MockResponse initiateMeeting(Call c, Channel channel) {
        // Tomorrow is now plus 24 hours (86,400,000 ms), formatted yyyy-MM-dd in the default time
        // zone.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).format(new Date(System.currentTimeMillis() + 86_400_000L));
        // A meeting already proposed gives its own slot instead.
        String start = channel.meeting != null ? channel.meeting.path("start_datetime").asText() : tomorrow + " 10:00:00";
        String end = channel.meeting != null ? channel.meeting.path("end_datetime").asText() : tomorrow + " 11:00:00";
        // The search address shown is the asker's own address.
        return Reply.data(Reply.obj().put("date", start).put("start_datetime", start).put("end_datetime", end)
                .put("offerer_address_formatted", addressOf(user(c.store, channel.offererId)))
                .put("search_address_formatted", addressOf(user(c.store, channel.askerId))));
    }

    /** ActionRendezVous.createFromInit reads the meeting kept here. */
    private static MockResponse proposeMeeting(Call c, Channel channel) {
        String start = c.form("start_datetime");
        String end = c.form("end_datetime");
        String type = c.form("address_type");
        // All three fields are required, and the error names all three whichever one is missing.
        if (start == null || end == null || type == null) return Reply.missing("start_datetime", "end_datetime", "address_type");
        // The times are compared as strings, which orders them in time for the yyyy-MM-dd HH:mm:ss
        // layout; an end equal to the start is refused.
        if (end.compareTo(start) <= 0) return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "La fin doit suivre le début.");
        // custom takes the posted address_custom fields, a missing one showing as null; offerer
        // takes the offerer's address and any other type the asker's.
        String address = "custom".equals(type) ? c.form("address_custom[name]") + ", " + c.form("address_custom[postal_code]")
                + " " + c.form("address_custom[city_name]")
                : addressOf(user(c.store, "offerer".equals(type) ? channel.offererId : channel.askerId));
        int from = c.user().id;
        // date_formatted and duration_formatted cut the start string by position: characters 8-9,
        // 5-6 and 0-3 give day/month/year and 11-15 the hours and minutes, so both times need at
        // least 16 characters in that layout.
        ObjectNode meeting = Reply.obj().put("id", nextId++).put("meeting_status", "requested").put("user_id", from)
                .put("recipient_user_id", channel.other(from)).put("start_datetime", start).put("end_datetime", end)
                .put("date_formatted", start.substring(8, 10) + "/" + start.substring(5, 7) + "/" + start.substring(0, 4))
                .put("duration_formatted", start.substring(11, 16) + " - " + end.substring(11, 16))
                .put("address_type", type).put("address_formatted", address);
        if (c.form("informations") != null) meeting.put("informations", c.form("informations"));
        else meeting.putNull("informations");
        // A new proposal replaces any earlier meeting, accepted or not.
        channel.meeting = meeting;
        meetingCard(channel, from, "meeting_requested", "Rendez-vous proposé");
        return Reply.data(Reply.obj());
    }

    /** A card of the conversation's meeting, from [from]: its day, hours and address, as the card shows them (ref: the meeting). */
    private static void meetingCard(Channel channel, int from, String name, String title) {
        // channel.meeting must be set; the card's ref is the meeting's id with ref type 0.
        ObjectNode meeting = channel.meeting;
        component(channel, from, name, title, meeting.path("date_formatted").asText() + ", " + meeting.path("duration_formatted").asText(),
                meeting.path("id").asLong(), 0).put("date_formatted", meeting.path("date_formatted").asText())
                .put("duration_formatted", meeting.path("duration_formatted").asText())
                .put("address_formatted", meeting.path("address_formatted").asText());
    }

    // ---- inventory ----

    private static MockResponse startInventory(Call c, Channel channel) {
        String type = c.form("inventory_type");
        // Only before and after are accepted; anything else is reported as a missing
        // inventory_type.
        if (!"before".equals(type) && !"after".equals(type)) return Reply.missing("inventory_type");
        long id = nextId++;
        ObjectNode inventory = Reply.obj().put("id", id).put("inventory_type", type).put("inventory_status", "started")
                .put("created_at", now()).put("remaining_time_formatted", "Temps restant : 30 minutes")
                .put("signed_at_formatted", "").put("archived_planned_at_formatted", "")
                .put("user_id", c.user().id).put("recipient_user_id", channel.other(c.user().id));
        inventory.putArray("attachments");
        // Starting a type again drops the earlier inventory of that type, with its observations
        // and signature.
        channel.inventories.removeIf(old -> type.equals(old.path("inventory_type").asText()));
        channel.inventories.add(inventory);
        inventoryCard(channel, c.user().id, inventory, "inventory_started", "État des lieux démarré",
                "À signer par les deux parties dans les 30 minutes.", "Démarré aujourd'hui");
        // The id sent back is the {inv} segment of the inventory routes.
        return Reply.data(Reply.obj().put("messaging_inventory_id", id));
    }

    /** A card of the inventory, from [from]: which one and when, as the card shows them (ref: the inventory, which its button opens). */
    private static void inventoryCard(Channel channel, int from, ObjectNode inventory, String name, String title, String content, String when) {
        // before shows as Avant la prestation, any other type as Après la prestation.
        component(channel, from, name, title, content, inventory.path("id").asLong(), 0).put("inventory_type_formatted",
                "before".equals(inventory.path("inventory_type").asText()) ? "Avant la prestation" : "Après la prestation").put("date_formatted", when);
    }

    /** A new observation (a picture and its comment), or a new comment on an existing one. */
    private static MockResponse addObservation(Call c) throws Exception {
        return withInventory(c, inventory -> {
            Map<String, List<String>> fields = multipart(c);
            String comment = first(fields, "comment");
            ArrayNode attachments = (ArrayNode) inventory.get("attachments");
            String existing = first(fields, "attachment_id");
            // With attachment_id the comment of each observation with that id is replaced, null
            // when no comment was posted, and the answer is a success even when none matches.
            if (existing != null) {
                for (int i = 0; i < attachments.size(); i++) {
                    if (attachments.get(i).path("id").asText().equals(existing)) ((ObjectNode) attachments.get(i)).put("comment", comment);
                }
                return Reply.data(Reply.obj());
            }
            // A new observation needs a file part; its value is the file name multipart() stored
            // the bytes under, which data_url then serves.
            if (first(fields, "attachment_file") == null) return Reply.missing("attachment_file");
            // A missing comment is stored as an empty string here.
            attachments.addObject().put("id", nextId++).put("comment", comment == null ? "" : comment)
                    .put("data_url", c.baseUrl() + "files/" + first(fields, "attachment_file"))
                    .put("created_at_formatted", "Aujourd'hui");
            return Reply.data(Reply.obj());
        });
    }

    private static MockResponse patchObservation(Call c) throws Exception {
        return withInventory(c, inventory -> {
            for (com.fasterxml.jackson.databind.JsonNode obs : inventory.get("attachments")) {
                // The comment comes from a url-encoded body; when none is posted it becomes null.
                if (obs.path("id").asText().equals(c.param("obs"))) {
                    ((ObjectNode) obs).put("comment", c.form("comment"));
                    return Reply.data(Reply.obj());
                }
            }
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Observation introuvable.");
        });
    }

    private static MockResponse deleteObservation(Call c) throws Exception {
        return withInventory(c, inventory -> {
            ArrayNode attachments = (ArrayNode) inventory.get("attachments");
            for (int i = 0; i < attachments.size(); i++) {
                if (attachments.get(i).path("id").asText().equals(c.param("obs"))) {
                    // Removes only the first observation with that id.
                    attachments.remove(i);
                    return Reply.data(Reply.obj());
                }
            }
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Observation introuvable.");
        });
    }

    /** One four-digit code per person asked (user_id, recipient_user_id), kept under its request id. */
    private static MockResponse sendSms(Call c) throws Exception {
        return withInventory(c, inventory -> {
            ObjectNode data = Reply.obj();
            for (String field : new String[]{"user_id", "recipient_user_id"}) {
                // Only the fields present get a code, so one member can be asked alone; their
                // values are not read beyond presence.
                if (c.form(field) == null) continue;
                String request = "req-" + nextId++;
                // 1000 plus a remainder below 9000 keeps the code at four digits while nextId is
                // positive: request req-1000 leaves nextId at 1001, giving 1000 + 7926919 % 9000 =
                // 7919.
                c.store.smsCodes.put(request, String.valueOf(1000 + (nextId * 7919) % 9000));
                data.put(field.equals("user_id") ? "user_request_id" : "recipient_request_id", request);
            }
            // With neither field posted no code was stored.
            if (data.isEmpty()) return Reply.missing("user_id", "recipient_user_id");
            return Reply.data(data, Reply.obj().put("remaining_time_formatted", inventory.path("remaining_time_formatted").asText()));
        });
    }

    /** Both codes must match the ones sent (params_errors names each wrong one); the inventory is then signed. */
    private static MockResponse sign(Call c) throws Exception {
        return withInventory(c, inventory -> {
            ObjectNode error = Reply.error(ApiErrors.NEXMO_BAD_CODE, "Le code saisi est incorrect.");
            ArrayNode wrong = error.putArray("params_errors");
            for (String who : new String[]{"user", "recipient"}) {
                // The request id posted for each side selects the code sendSms stored; a missing
                // or unknown id fails like a wrong code.
                String code = c.store.smsCodes.get(c.form(who + "_request_id"));
                if (code == null || !code.equals(c.form(who + "_sms_code"))) {
                    wrong.addObject().put("param_name", who + "_sms_code").put("error_message", "Ce code est incorrect.");
                }
            }
            // Both sides are checked before answering, so one reply names each wrong code.
            if (wrong.size() > 0) return Reply.fail(400, error);
            inventory.put("inventory_status", "signed").put("signed_at_formatted", "Signé aujourd'hui");
            // The conversation is looked up again by {id} only to post the signed card from the
            // signer.
            inventoryCard(channel(c.store, Long.parseLong(c.param("id"))), c.user().id, inventory, "inventory_signed", "État des lieux signé",
                    "Signé par les deux parties, il est conservé 3 mois.", "Signé aujourd'hui");
            return Reply.data(Reply.obj());
        });
    }

    // ---- members ----

    private static MockResponse block(Call c, boolean block) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        // The key uses the {id} segment as sent, in the blocker:blocked form blocked() reads;
        // unblocking a pair that is not blocked changes nothing.
        String key = user.id + ":" + c.param("id");
        if (block) c.store.blocks.add(key);
        else c.store.blocks.remove(key);
        return Reply.data(Reply.obj());
    }

    private static MockResponse phone(Call c) {
        if (c.user() == null) return c.unauthorized();
        // A non-numeric {id} throws NumberFormatException from parseInt.
        Store.User other = user(c.store, Integer.parseInt(c.param("id")));
        if (other == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Membre introuvable.");
        return Reply.data(Reply.obj().put("mobile_phone", other.mobilePhone));
    }
}
