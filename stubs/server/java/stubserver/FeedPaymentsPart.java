/*
 * Stand-in for the app's own REST server: the endpoints of the feed, payments and utilities jobs —
 * the home banner, the newsfeed cards and its polls, the
 * main address to confirm, payments and payment requests with their 3-D Secure return, saved
 * cards (with a stand-in for the card-registration service that turns a card into a token), the
 * cash balance, bank account and payouts with their SMS check, the contacts' conversations and the
 * payments a pro records on an order. Shapes follow entity/newsfeed_items (BannerItem,
 * NewsfeedItems), entity/payment (RequestPaymentItem, CheckPayment, NewCreditCard, Balance,
 * BankAccount), entity/OpenedUserChannels, entity/pro_tools/Payment and the parsers of
 * NewsfeedApi, PaymentApi, MangoPayApi, CashBalanceApi and ProToolsApi.
 * No card is charged and no SMS is sent: a payment is refused unless a test sets
 * Data.paymentsAccepted, and the SMS codes are kept in Data.smsCodes for a test to read.
 */
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;

import talmeno.ilokyou.api.ApiErrors;

/**
 * Serves the routes wired in register from state kept in Store.feedPayments (Data) and in the
 * Store's users, channels, searches and pro-tools orders; most handlers answer unauthorized first
 * when the token matches no user. A payment's other side comes from recipient, which reads
 * ref_type_id as a conversation, a member, an order or a payment request. pay then moves the
 * balances and marks the matching requests paid, and made posts the payment into the conversation
 * or records it on the order. A card is saved only in this order: initiate_card_registration, then
 * stub/card_registration/{id} for a token, then api/payments/card with that registration's
 * data=<token>.
 */
public final class FeedPaymentsPart implements Router.Part {

    private static final int PAGE_SIZE = 10;
    private static final double MAX_AMOUNT = 2500;
    private static final int REF_USER = 102;
    private static final int REF_ORDER = 112;
    private static final int REF_REQUEST = 113;
    private static final int REF_CHANNEL = 301;

    /** A poll card of the newsfeed: answers by id, each with the ids of who chose it. */
    public static final class Poll {
        public final int id;
        public final String title;
        public final String question;
        public final Map<Integer, String> answers = new java.util.LinkedHashMap<>();
        public final Map<Integer, Set<Integer>> votes = new HashMap<>();
        /** The last day of the vote: a week from when the poll opens. */
        public LocalDate endsOn = LocalDate.now().plusDays(7);

        Poll(int id, String title, String question) {
            this.id = id;
            this.title = title;
            this.question = question;
        }
    }

    /** What this part keeps (Store.feedPayments). */
    public static final class Data {
        /** The home banner (BannerItem fields), null for none. */
        public ObjectNode banner = Reply.obj().put("identifier", "home-welcome").put("title", "Bienvenue")
                .put("platform", "all").put("message", "Publiez votre première demande, vos voisins vous répondent.")
                .put("button_title", "").put("color", "blue").put("is_active", true);
        public final List<Poll> polls = new ArrayList<>();
        /** Nobody's payment goes through: only a test sets this. */
        public boolean paymentsAccepted;
        public final Map<Integer, Double> balances = new HashMap<>();
        /** KycStatus api values by user (0: to complete); the identity check is not rebuilt. */
        public final Map<Integer, Integer> kyc = new HashMap<>();
        public final Map<Integer, List<ObjectNode>> cards = new HashMap<>();
        /** Card registrations by id: access_key, preregistration_data, then the token and card. */
        public final Map<String, ObjectNode> registrations = new HashMap<>();
        /** Payments by uuid (CheckPayment fields plus what was posted). */
        public final Map<String, ObjectNode> payments = new HashMap<>();
        public final List<ObjectNode> paymentRequests = new ArrayList<>();
        /** The choices posted after a payment (actions_after_transaction_made), by channel. */
        public final List<ObjectNode> afterPayment = new ArrayList<>();
        public final Map<Integer, ObjectNode> bankAccounts = new HashMap<>();
        /** The code of each SMS check by request id (no SMS is sent). */
        public final Map<String, String> smsCodes = new HashMap<>();
        public final Map<Integer, Double> awaitingPayouts = new HashMap<>();
        /** Payments a pro recorded on an order (Payment.create fields). */
        public final List<ObjectNode> orderPayments = new ArrayList<>();
        private long nextId = 900_000;

        Data() {
            Poll poll = new Poll(1, "Sondage du moment", "Quel coup de main demandez-vous le plus souvent ?");
            poll.answers.put(11, "Bricolage");
            poll.answers.put(12, "Jardinage");
            poll.answers.put(13, "Déménagement");
            polls.add(poll);
        }

        long nextId() {
            return nextId++;
        }

        public List<ObjectNode> cards(int userId) {
            return cards.computeIfAbsent(userId, id -> new ArrayList<>());
        }

        public double balance(int userId) {
            return balances.getOrDefault(userId, 0.0);
        }
    }

    @Override
    public void register(Router router, Store store) {
        router.get("api/events/home_banner", c -> Reply.data(c.store.feedPayments.banner));
        router.get("api/newsfeed/newsfeed", FeedPaymentsPart::newsfeed);
        router.post("api/polls/poll", FeedPaymentsPart::vote);
        router.get("api/profile/fix_main_address", FeedPaymentsPart::mainAddress);
        router.patch("api/profile/fix_main_address", FeedPaymentsPart::fixMainAddress);

        router.get("api/payments/initiate_payment", c -> initiate(c, "payment"));
        router.get("api/payments/initiate_payment_request", c -> initiate(c, "payment_request"));
        router.post("api/payments/payment", FeedPaymentsPart::pay);
        router.get("api/payments/payment/{uid}", FeedPaymentsPart::checkPayment);
        router.post("api/payments/payment_request", FeedPaymentsPart::requestPayment);
        router.post("api/messaging/channel/{id}/actions_after_transaction_made", FeedPaymentsPart::afterPayment);

        router.get("api/payments/cards", FeedPaymentsPart::cards);
        router.get("api/payments/initiate_card_registration", FeedPaymentsPart::initCardRegistration);
        router.post("stub/card_registration/{id}", FeedPaymentsPart::tokenize);
        router.post("api/payments/card", FeedPaymentsPart::addCard);
        router.post("api/payments/card/{id}/set_as_default", c -> withCard(c, (cards, card) -> {
            for (ObjectNode other : cards) other.put("is_default", other == card);
            return Reply.data(card);
        }));
        router.delete("api/payments/card/{id}", c -> withCard(c, (cards, card) -> {
            cards.remove(card);
            if (card.path("is_default").asBoolean() && !cards.isEmpty()) cards.get(0).put("is_default", true);
            return Reply.data(Reply.obj());
        }));

        router.get("api/profile/balance", FeedPaymentsPart::balance);
        router.post("api/profile/send_sms_verification_code", FeedPaymentsPart::sendSms);
        router.post("api/payments/ask_for_payout", FeedPaymentsPart::payout);
        router.get("api/payments/bank_account", c -> {
            if (c.user() == null) return c.unauthorized();
            ObjectNode account = c.store.feedPayments.bankAccounts.get(c.user().id);
            return account == null ? Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Aucun compte bancaire.") : Reply.data(account);
        });
        router.post("api/payments/bank_account", FeedPaymentsPart::postBankAccount);
        router.delete("api/payments/bank_account", c -> {
            if (c.user() == null) return c.unauthorized();
            c.store.feedPayments.bankAccounts.remove(c.user().id);
            return Reply.data(Reply.obj());
        });
        router.get("api/profile/contacts/{userId}/relationships", FeedPaymentsPart::relationships);

        router.get("api/orders/order_payments", c -> c.user() == null ? c.unauthorized() : Reply.data(list(c.store.feedPayments.orderPayments)));
        router.post("api/orders/order/{id}/order_payment", FeedPaymentsPart::orderPayment);
    }

    // ---- helpers ----

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static ArrayNode list(List<ObjectNode> nodes) {
        ArrayNode list = Reply.arr();
        list.addAll(nodes);
        return list;
    }

    private static Store.User user(Store store, long id) {
        for (Store.User user : store.users) if (user.id == id) return user;
        return null;
    }

    private static String shortName(Store.User user) {
        return user.firstName + (blank(user.lastName) ? "" : " " + user.lastName.charAt(0) + ".");
    }

    /** The viewer's conversation with this id, null when it isn't one of theirs. */
    private static MessagingPart.Channel channel(Call c, long id) {
        for (MessagingPart.Channel ch : c.store.channels) {
            if (ch.id == id && (ch.askerId == c.user().id || ch.offererId == c.user().id)) return ch;
        }
        return null;
    }

    /** The other member a payment or request goes to, from ref_type_id and ref_id; null if none. */
    private static Store.User recipient(Call c, String refType, String refId) {
        Double id = number(refId);
        if (id == null || refType == null) return null;
        switch (refType) {
            case "" + REF_CHANNEL:
                MessagingPart.Channel ch = channel(c, id.longValue());
                return ch == null ? null : user(c.store, ch.other(c.user().id));
            case "" + REF_USER:
                Store.User user = user(c.store, id.longValue());
                return user == null || user == c.user() ? null : user;
            case "" + REF_ORDER:
                // the order's other side: its customer (a member) for its pro, its pro for that member
                ObjectNode order = c.store.proTools.order(id.longValue());
                ObjectNode customer = order == null ? null : c.store.proTools.customerById(order.path("customer_id").asLong());
                if (customer == null) return null;
                int pro = order.path("pro_id").asInt();
                int member = customer.path("user_id").asInt(-1);
                return c.user().id == pro ? user(c.store, member) : c.user().id == member ? user(c.store, pro) : null;
            case "" + REF_REQUEST:
                ObjectNode request = request(c, refId);
                return request == null ? null : user(c.store, request.path("asker_id").asLong());
            default:
                return null;
        }
    }

    /** The request with this id that the viewer is asked to pay, null when none. */
    private static ObjectNode request(Call c, String id) {
        for (ObjectNode request : c.store.feedPayments.paymentRequests) {
            if (request.path("id").asText().equals(id) && request.path("payer_id").asInt() == c.user().id) return request;
        }
        return null;
    }

    private static ObjectNode defaultCard(Data data, int userId) {
        for (ObjectNode card : data.cards(userId)) if (card.path("is_default").asBoolean()) return card;
        return null;
    }

    /** The RequestPaymentItem fields: amount and comment of a pending request to the viewer, if any. */
    private static ObjectNode paymentItem(Call c, String type, String refType, String refId) {
        Data data = c.store.feedPayments;
        int viewer = c.user().id;
        ObjectNode item = Reply.obj().put("type", type).put("amount", 0.0).put("comment", "")
                .put("balance", data.balance(viewer)).put("has_cards", !data.cards(viewer).isEmpty());
        ObjectNode pending = null;
        if ("payment".equals(type)) {
            pending = ("" + REF_REQUEST).equals(refType) ? request(c, refId) : null;
            for (ObjectNode request : data.paymentRequests) {
                if (request.path("payer_id").asInt() == viewer && request.path("ref_type_id").asText().equals(refType)
                        && request.path("ref_id").asText().equals(refId) && !request.path("paid").asBoolean()) pending = request;
            }
        }
        if (pending != null && !pending.path("paid").asBoolean()) {
            item.put("amount", pending.path("amount").asDouble()).put("comment", pending.path("comment").asText());
        } else if (("" + REF_ORDER).equals(refType)) {
            // what is left to pay on the order (to pay or to request): a signed quote's deposit, an invoice's due amount
            ObjectNode order = ProToolsPart.view(c, c.store.proTools.order(Long.parseLong(refId)));
            item.put("amount", order.path("signed".equals(order.path("order_status").asText()) ? "deposit_remaining_to_pay" : "due_amount").asDouble());
        }
        if (("" + REF_CHANNEL).equals(refType)) {
            MessagingPart.Channel ch = channel(c, Long.parseLong(refId));
            for (JsonNode category : c.store.categories) {
                if (category.path("name").asText().equals(ch.category)) {
                    item.put("object_id", category.path("category_id").asInt()).put("object_name", ch.category);
                }
            }
        }
        ObjectNode card = defaultCard(data, viewer);
        if (card != null) item.putObject("relationships").set("default_card", card);
        return item;
    }

    // ---- newsfeed, banner and polls ----

    private static ObjectNode pollCard(Poll poll, int viewer) {
        ObjectNode card = Reply.obj().put("card_type_id", 310).put("ref_id", poll.id).put("title", poll.title)
                .put("description", poll.question).put("date_formatted", "Cette semaine")
                .put("end_date_formatted", "Fin le " + poll.endsOn.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        ObjectNode relationships = card.putObject("relationships");
        relationships.putObject("author").put("name", "L'équipe").put("picture_url", "");
        relationships.putObject("social").put("share_link", "");
        ArrayNode answers = relationships.putArray("answers");
        int total = 0;
        for (Map.Entry<Integer, String> answer : poll.answers.entrySet()) {
            Set<Integer> votes = poll.votes.getOrDefault(answer.getKey(), Set.of());
            total += votes.size();
            answers.addObject().put("id", answer.getKey()).put("answer", answer.getValue())
                    .put("total_answers", votes.size()).put("user_has_answered", votes.contains(viewer));
        }
        relationships.put("total_votes", total);
        return card;
    }

    /** NewsfeedItems.SearchCard fields of a public search that is online. */
    private static ObjectNode searchCard(Call c, SearchNetworkPart.Search search) {
        Store.User owner = user(c.store, search.ownerId);
        String category = "";
        for (JsonNode node : c.store.categories) {
            if (node.path("category_id").asInt() == search.categoryId) category = node.path("name").asText();
        }
        ObjectNode card = Reply.obj().put("card_type_id", 301).put("ref_type_id", 101).put("ref_type", "search")
                .put("ref_id", search.id).put("description", search.description).put("status", search.status)
                .put("category_id", search.categoryId).put("object_name", category).put("only_pro", search.onlyPro)
                .put("budget_formatted", search.budget == null ? "" : search.budget + " €")
                .put("location_formatted", search.address.path("postal_code").asText() + " " + search.address.path("city_name").asText())
                .put("distance_formatted", SearchNetworkPart.distanceTo(c.user(), search))
                .put("published_at_formatted", "Publiée récemment");
        ObjectNode relationships = card.putObject("relationships");
        relationships.putObject("leaseholder").put("id", search.ownerId)
                .put("display_name", owner == null ? "" : shortName(owner)).put("avatar_url", "")
                .put("is_favorite", c.store.favorites(c.user().id).contains(search.ownerId));
        relationships.putObject("social").put("share_link", c.baseUrl() + "demande/" + search.id);
        return card;
    }

    /**
     * The polls, the thematics (MOMENTS), the blog article, then the others' public searches and the
     * private ones sent to the viewer, newest first; pagination_data is the next offset.
     */
    private static MockResponse newsfeed(Call c) {
        if (c.user() == null) return c.unauthorized();
        List<ObjectNode> cards = new ArrayList<>();
        for (Poll poll : c.store.feedPayments.polls) cards.add(pollCard(poll, c.user().id));
        cards.add(Reply.obj().put("card_type_id", 303).set("data", ReviewsPart.momentCards(c)));
        cards.add(ReviewsPart.articleCard(c));
        for (int i = c.store.searches.size() - 1; i >= 0; i--) {
            SearchNetworkPart.Search search = c.store.searches.get(i);
            if (!search.isPrivate && search.status == 0 && search.ownerId != c.user().id) cards.add(searchCard(c, search));
            else if (search.isPrivate && search.status == 0 && search.recipients.contains(c.user().id)) cards.add(SearchNetworkPart.privateSearchCard(c, search));
        }
        Double from = number(c.query("pagination_data"));
        int start = from == null ? 0 : from.intValue();
        int end = Math.min(cards.size(), start + PAGE_SIZE);
        // The app reads the next page from meta and stops when there is no meta.
        ObjectNode meta = end < cards.size() ? Reply.obj().put("next_pagination_data", String.valueOf(end)) : null;
        return Reply.data(list(cards.subList(Math.min(start, end), end)), meta);
    }

    /** One answer per member: a new vote replaces the earlier one. */
    private static MockResponse vote(Call c) {
        if (c.user() == null) return c.unauthorized();
        Double pollId = number(c.form("poll_id"));
        Double answerId = number(c.form("answer_id"));
        if (pollId == null || answerId == null) return Reply.missing(pollId == null ? "poll_id" : "answer_id");
        for (Poll poll : c.store.feedPayments.polls) {
            if (poll.id != pollId.intValue()) continue;
            if (!poll.answers.containsKey(answerId.intValue())) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Réponse introuvable.");
            for (Set<Integer> votes : poll.votes.values()) votes.remove(c.user().id);
            poll.votes.computeIfAbsent(answerId.intValue(), id -> new HashSet<>()).add(c.user().id);
            return Reply.data(Reply.obj());
        }
        return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Sondage introuvable.");
    }

    // ---- the main address to confirm ----

    /** The address the geocoder finds for the member's main address (by its name), if any. */
    private static MockResponse mainAddress(Call c) {
        if (c.user() == null) return c.unauthorized();
        ObjectNode found = null;
        for (ObjectNode address : c.store.addresses) {
            if (c.user().address != null && address.path("name").asText().equals(c.user().address.path("name").asText())) found = address;
        }
        ObjectNode data = Reply.obj();
        if (found != null) data.set("geocoding_address", found);
        return Reply.data(data);
    }

    private static MockResponse fixMainAddress(Call c) {
        if (c.user() == null) return c.unauthorized();
        for (String field : new String[]{"address[name]", "address[postal_code]", "address[city_name]"}) {
            if (blank(c.form(field))) return Reply.missing(field);
        }
        c.user().address = c.store.userAddress(Reply.obj().put("name", c.form("address[name]"))
                .put("postal_code", c.form("address[postal_code]")).put("city_name", c.form("address[city_name]"))
                .put("longitude", number(c.form("address[longitude]"))).put("latitude", number(c.form("address[latitude]"))));
        return Reply.data(Reply.obj());
    }

    // ---- payments and payment requests ----

    private static MockResponse initiate(Call c, String type) {
        if (c.user() == null) return c.unauthorized();
        String refType = c.query("ref_type_id");
        String refId = c.query("ref_id");
        if (recipient(c, refType, refId) == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Destinataire introuvable.");
        return Reply.data(paymentItem(c, type, refType, refId));
    }

    /** An amount above 0 and at most MAX_AMOUNT, else the error to answer. */
    private static MockResponse checkAmount(Double amount) {
        if (amount == null) return Reply.missing("amount");
        if (amount <= 0 || amount > MAX_AMOUNT) {
            return Reply.fail(400, ApiErrors.INVALID_PAYMENT_AMOUNT, "Le montant doit être compris entre 0,01 € et 2 500 €.");
        }
        return null;
    }

    /**
     * The 3-D Secure step is not rebuilt: the answer's redirect_url is at once the return address,
     * carrying payment_uuid and payment_redirected. The payment itself is refused unless a test set
     * paymentsAccepted; the balance is used first when the payer asked for it.
     */
    private static MockResponse pay(Call c) {
        Store.User payer = c.user();
        if (payer == null) return c.unauthorized();
        Data data = c.store.feedPayments;
        Double amount = number(c.form("amount"));
        MockResponse bad = checkAmount(amount);
        if (bad != null) return bad;
        String refType = c.form("ref_type_id");
        String refId = c.form("ref_id");
        Store.User payee = recipient(c, refType, refId);
        if (payee == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Destinataire introuvable.");
        double fromBalance = "true".equals(c.form("deduct_from_balance")) ? Math.min(data.balance(payer.id), amount) : 0;
        ObjectNode card = null;
        for (ObjectNode any : data.cards(payer.id)) if (any.path("id").asText().equals(c.form("card_id"))) card = any;
        if (fromBalance < amount && card == null) return Reply.missing("card_id");

        String uuid = UUID.randomUUID().toString();
        boolean paid = data.paymentsAccepted;
        if (paid) {
            data.balances.put(payer.id, data.balance(payer.id) - fromBalance);
            data.balances.put(payee.id, data.balance(payee.id) + amount);
            for (ObjectNode request : data.paymentRequests) {
                if (request.path("payer_id").asInt() == payer.id && (("" + REF_REQUEST).equals(refType) ? request.path("id").asText().equals(refId)
                        : request.path("ref_type_id").asText().equals(refType) && request.path("ref_id").asText().equals(refId))) request.put("paid", true);
            }
        }
        ObjectNode payment = paymentItem(c, "payment", refType, refId).put("id", data.nextId()).put("amount", amount)
                .put("payment_status", paid ? "succeeded" : "failed").put("payer_id", payer.id).put("payee_id", payee.id)
                .put("ref_type_id", refType).put("ref_id", refId).put("from_balance", fromBalance)
                .put("comment", c.form("comment") == null ? "" : c.form("comment"));
        if (!paid) payment.put("error_message", "Le paiement a été refusé par votre banque.");
        data.payments.put(uuid, payment);
        if (paid) made(c, payment);
        String back = ("" + REF_CHANNEL).equals(refType) ? "messagerie?c=" + refId + "&" : "profile" + payee.id + "?";
        return Reply.data(Reply.obj().put("redirect_url", c.baseUrl() + back + "payment_uuid=" + uuid + "&payment_redirected=true"));
    }

    /**
     * What a payment made posts into its conversation (a request's: what it was asked on): on a
     * conversation, payment_created with its id and amount (the app knows no ref type of a
     * payment: 0); on an order, the payment recorded on it (its deposit or invoice paid: the
     * order's card); then the reminder to review, to the asker.
     */
    private static void made(Call c, ObjectNode payment) {
        String refType = payment.path("ref_type_id").asText();
        String refId = payment.path("ref_id").asText();
        if (("" + REF_REQUEST).equals(refType)) {
            ObjectNode request = request(c, refId);
            refType = request.path("ref_type_id").asText();
            refId = request.path("ref_id").asText();
        }
        MessagingPart.Channel channel = null;
        if (("" + REF_CHANNEL).equals(refType)) {
            channel = channel(c, Long.parseLong(refId));
            MessagingPart.component(channel, c.user().id, "payment_created", "Paiement envoyé", payment.path("comment").asText(),
                    payment.path("id").asLong(), 0).put("payment_amount", payment.path("amount").asDouble());
        } else if (("" + REF_ORDER).equals(refType)) {
            ObjectNode order = c.store.proTools.order(Long.parseLong(refId));
            record(c, order, payment.path("amount").asDouble(), LocalDate.now().toString(), "credit_card", payment.path("comment").asText());
            channel = MessagingPart.channel(c.store, order.path("messaging_channel_id").asLong(-1));
        }
        if (channel != null) MessagingPart.allocoach(channel, channel.askerId, "reminder_to_evaluate_to_leaseholder", "Laissez un avis",
                "Comment s'est passé votre échange avec " + user(c.store, channel.offererId).firstName + " ? Votre avis aide vos voisins.", channel.searchId);
    }

    private static MockResponse checkPayment(Call c) {
        if (c.user() == null) return c.unauthorized();
        ObjectNode payment = c.store.feedPayments.payments.get(c.param("uid"));
        if (payment == null || payment.path("payer_id").asInt() != c.user().id) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Paiement introuvable.");
        }
        return Reply.data(payment.deepCopy().put("balance", c.store.feedPayments.balance(c.user().id)));
    }

    /**
     * A request to the other member of the conversation (or to a member, in the conversation they
     * share, opened here when there is none): meta.messaging_channel_id.
     */
    private static MockResponse requestPayment(Call c) {
        Store.User user = c.user();
        if (user == null) return c.unauthorized();
        Double amount = number(c.form("amount"));
        MockResponse bad = checkAmount(amount);
        if (bad != null) return bad;
        String refType = c.form("ref_type_id");
        Store.User payer = recipient(c, refType, c.form("ref_id"));
        if (payer == null || payer == user) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Destinataire introuvable.");
        boolean onOrder = ("" + REF_ORDER).equals(refType);
        MessagingPart.Channel shared = ("" + REF_CHANNEL).equals(refType) ? channel(c, Long.parseLong(c.form("ref_id")))
                : onOrder ? MessagingPart.channel(c.store, c.store.proTools.order(Long.parseLong(c.form("ref_id"))).path("messaging_channel_id").asLong(-1)) : null;
        for (MessagingPart.Channel ch : c.store.channels) {
            if (shared == null && ch.other(user.id) == payer.id && (ch.askerId == user.id || ch.offererId == user.id)) shared = ch;
        }
        Data data = c.store.feedPayments;
        if (shared == null) {
            shared = new MessagingPart.Channel(data.nextId(), 0, "Paiement", "Demande de paiement", payer.id, user.id);
            c.store.channels.add(shared);
        }
        ObjectNode request = Reply.obj().put("id", data.nextId()).put("asker_id", user.id).put("payer_id", payer.id)
                .put("ref_type_id", onOrder ? REF_ORDER : REF_CHANNEL).put("ref_id", onOrder ? c.form("ref_id") : String.valueOf(shared.id))
                .put("amount", amount).put("comment", c.form("comment") == null ? "" : c.form("comment")).put("paid", false);
        data.paymentRequests.add(request);
        MessagingPart.component(shared, user.id, "payment_request", "Demande de paiement", request.path("comment").asText(),
                request.path("id").asLong(), REF_REQUEST).put("payment_amount", amount);
        return Reply.data(Reply.obj().put("id", request.path("id").asLong()),
                Reply.obj().put("messaging_channel_id", shared.id));
    }

    /** What the payer chose after paying: kept, and the offerer added to favourites if asked. */
    private static MockResponse afterPayment(Call c) {
        if (c.user() == null) return c.unauthorized();
        MessagingPart.Channel ch = channel(c, Long.parseLong(c.param("id")));
        if (ch == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Conversation introuvable.");
        ObjectNode choice = Reply.obj().put("channel_id", ch.id);
        for (String field : new String[]{"do_not_continue_other_offerers", "unpublish_search", "add_to_favorites"}) {
            if (c.form(field) != null) choice.put(field, "true".equals(c.form(field)));
        }
        if (choice.path("add_to_favorites").asBoolean()) c.store.favorites(c.user().id).add(ch.other(c.user().id));
        c.store.feedPayments.afterPayment.add(choice);
        return Reply.data(Reply.obj());
    }

    // ---- saved cards ----

    private interface WithCard {
        MockResponse handle(List<ObjectNode> cards, ObjectNode card);
    }

    private static MockResponse withCard(Call c, WithCard then) {
        if (c.user() == null) return c.unauthorized();
        List<ObjectNode> cards = c.store.feedPayments.cards(c.user().id);
        for (ObjectNode card : cards) if (card.path("id").asText().equals(c.param("id"))) return then.handle(cards, card);
        return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Carte introuvable.");
    }

    /** Months from this one to the card's last valid month (expiration_date, MMYY): below 0 it has expired; none kept: MAX_VALUE. */
    static long monthsLeft(ObjectNode card) {
        String date = card.path("expiration_date").asText();
        if (!date.matches("[0-9]{4}")) return Long.MAX_VALUE;
        YearMonth last = YearMonth.of(2000 + Integer.parseInt(date.substring(2)), Integer.parseInt(date.substring(0, 2)));
        return ChronoUnit.MONTHS.between(YearMonth.now(), last);
    }

    /** One's cards; an active one past its last valid month answers expired. */
    private static MockResponse cards(Call c) {
        if (c.user() == null) return c.unauthorized();
        ArrayNode cards = Reply.arr();
        for (ObjectNode card : c.store.feedPayments.cards(c.user().id)) {
            boolean expired = monthsLeft(card) < 0 && card.path("status").asText().equals("active");
            cards.add(expired ? card.deepCopy().put("status", "expired") : card);
        }
        return Reply.data(cards);
    }

    private static MockResponse initCardRegistration(Call c) {
        if (c.user() == null) return c.unauthorized();
        String id = "reg-" + c.store.feedPayments.nextId();
        ObjectNode registration = Reply.obj().put("card_registration_id", id).put("access_key", UUID.randomUUID().toString())
                .put("preregistration_data", UUID.randomUUID().toString())
                .put("card_registration_url", c.baseUrl() + "stub/card_registration/" + id).put("user_id", c.user().id);
        c.store.feedPayments.registrations.put(id, registration);
        return Reply.data(registration);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * Stand-in for the card-registration service: checks the card and answers, as plain text,
     * data=<token> or errorCode=<code>. The card number itself is not kept, only its last digits.
     */
    private static MockResponse tokenize(Call c) {
        ObjectNode registration = c.store.feedPayments.registrations.get(c.param("id"));
        String number = c.form("cardNumber") == null ? "" : c.form("cardNumber");
        String date = c.form("cardExpirationDate") == null ? "" : c.form("cardExpirationDate");
        String answer;
        if (registration == null || !registration.path("access_key").asText().equals(c.form("accessKeyRef"))
                || !registration.path("preregistration_data").asText().equals(c.form("data"))) {
            answer = "errorCode=09101";
        } else if (!number.matches("[0-9]{12,19}") || !luhn(number)) {
            answer = "errorCode=02625";
        } else if (!date.matches("(0[1-9]|1[0-2])[0-9]{2}")
                || LocalDate.of(2000 + Integer.parseInt(date.substring(2)), Integer.parseInt(date.substring(0, 2)), 1)
                .plusMonths(1).isBefore(LocalDate.now())) {
            answer = "errorCode=02626";
        } else if (c.form("cardCvx") == null || !c.form("cardCvx").matches("[0-9]{3,4}")) {
            answer = "errorCode=02627";
        } else {
            String token = UUID.randomUUID().toString();
            registration.put("token", token).put("numbers", "XXXXXXXXXXXX" + number.substring(number.length() - 4))
                    .put("provider", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "cb")
                    .put("expiration_date", date);
            answer = "data=" + token;
        }
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(answer);
    }

    private static MockResponse addCard(Call c) {
        if (c.user() == null) return c.unauthorized();
        ObjectNode registration = c.store.feedPayments.registrations.get(c.form("card_registration_id"));
        if (registration == null || registration.path("user_id").asInt() != c.user().id
                || !("data=" + registration.path("token").asText()).equals(c.form("card_registration_data"))) {
            return Reply.fail(400, ApiErrors.INVALID_CREDIT_CARD_NUMBERS, "Cette carte n'a pas pu être enregistrée.");
        }
        c.store.feedPayments.registrations.remove(c.form("card_registration_id"));
        List<ObjectNode> cards = c.store.feedPayments.cards(c.user().id);
        boolean isDefault = cards.isEmpty() || "true".equals(c.form("is_default"));
        if (isDefault) for (ObjectNode other : cards) other.put("is_default", false);
        ObjectNode card = Reply.obj().put("type", "card").put("id", c.store.feedPayments.nextId()).put("status", "active")
                .put("name", blank(c.form("card_name")) ? "Ma carte" : c.form("card_name"))
                .put("numbers", registration.path("numbers").asText()).put("provider", registration.path("provider").asText())
                .put("is_default", isDefault).put("expiration_date", registration.path("expiration_date").asText());
        cards.add(card);
        return Reply.data(card);
    }

    // ---- balance, payouts, bank account ----

    private static MockResponse balance(Call c) {
        if (c.user() == null) return c.unauthorized();
        Data data = c.store.feedPayments;
        int id = c.user().id;
        ObjectNode balance = Reply.obj().put("balance", data.balance(id)).put("kyc_status", data.kyc.getOrDefault(id, 0));
        ObjectNode account = data.bankAccounts.get(id);
        if (account != null) balance.put("iban", account.path("iban").asText());
        if (data.awaitingPayouts.containsKey(id)) balance.put("awaiting_payout_amount", data.awaitingPayouts.get(id));
        return Reply.data(balance);
    }

    private static MockResponse sendSms(Call c) {
        if (c.user() == null) return c.unauthorized();
        String requestId = "sms-" + c.store.feedPayments.nextId();
        c.store.feedPayments.smsCodes.put(requestId, String.format("%04d", new Random().nextInt(10_000)));
        return Reply.data(Reply.obj().put("request_id", requestId));
    }

    /** The whole balance goes to the bank account, once the identity is checked and the SMS code matches. */
    private static MockResponse payout(Call c) {
        if (c.user() == null) return c.unauthorized();
        Data data = c.store.feedPayments;
        int id = c.user().id;
        String code = data.smsCodes.get(c.form("sms_request_id"));
        if (code == null || !code.equals(c.form("sms_verification_code"))) {
            return Reply.fail(400, ApiErrors.NEXMO_BAD_SMS_CODE, "Le code saisi est incorrect.");
        }
        if (data.kyc.getOrDefault(id, 0) != 1 || !data.bankAccounts.containsKey(id)) {
            return Reply.fail(403, ApiErrors.KYC_NOT_VALIDATED, "Votre identité et votre compte bancaire doivent être vérifiés.");
        }
        if (data.balance(id) <= 0 || data.awaitingPayouts.containsKey(id)) {
            return Reply.fail(400, ApiErrors.FORBIDDEN_ACTION, "Aucun montant à virer.");
        }
        data.smsCodes.remove(c.form("sms_request_id"));
        data.awaitingPayouts.put(id, data.balance(id));
        data.balances.put(id, 0.0);
        return Reply.data(Reply.obj());
    }

    /** A French IBAN (FR, 27 characters) whose check digits hold (ISO 13616, mod 97). */
    private static boolean iban(String value) {
        String iban = value.replace(" ", "").toUpperCase();
        if (!iban.matches("FR[0-9]{2}[0-9A-Z]{23}")) return false;
        String moved = iban.substring(4) + iban.substring(0, 4);
        int rest = 0;
        for (char ch : moved.toCharArray()) {
            String digits = Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10);
            for (char d : digits.toCharArray()) rest = (rest * 10 + (d - '0')) % 97;
        }
        return rest == 1;
    }

    private static MockResponse postBankAccount(Call c) {
        if (c.user() == null) return c.unauthorized();
        if (blank(c.form("owner_name")) || blank(c.form("iban"))) return Reply.missing(blank(c.form("owner_name")) ? "owner_name" : "iban");
        if (!iban(c.form("iban"))) {
            ObjectNode error = Reply.error(ApiErrors.MISSING_OR_BAD_PARAMETER, "IBAN invalide.");
            error.putArray("params_errors").addObject().put("param_name", "iban").put("error_message", "Cet IBAN n'est pas valide.");
            return Reply.fail(400, error);
        }
        String address = c.form("owner_address[name]") == null ? ""
                : c.form("owner_address[name]") + ", " + c.form("owner_address[postal_code]") + " " + c.form("owner_address[city_name]");
        ObjectNode account = Reply.obj().put("id", c.store.feedPayments.nextId()).put("owner_name", c.form("owner_name").trim())
                .put("iban", c.form("iban").replace(" ", "").toUpperCase()).put("owner_address", address).put("bic", "");
        c.store.feedPayments.bankAccounts.put(c.user().id, account);
        return Reply.data(account);
    }

    // ---- a contact's conversations ----

    private static MockResponse relationships(Call c) {
        if (c.user() == null) return c.unauthorized();
        ArrayNode channels = Reply.arr();
        for (MessagingPart.Channel ch : c.store.channels) {
            if ((ch.askerId == c.user().id || ch.offererId == c.user().id) && String.valueOf(ch.other(c.user().id)).equals(c.param("userId"))) {
                channels.addObject().put("id", ch.id).put("category_name", ch.category).put("date_formatted", "");
            }
        }
        return Reply.data(Reply.obj().set("messaging_channels", channels));
    }

    // ---- payments recorded on an order ----

    /** The order with what is left to pay: its total less the payments recorded here. */
    private static ObjectNode orderView(Call c, ObjectNode order) {
        ObjectNode view = ProToolsPart.view(c, order);
        double paid = 0;
        for (ObjectNode payment : c.store.feedPayments.orderPayments) {
            if (payment.path("relationships").path("order").path("id").asLong() == order.path("id").asLong()) paid += payment.path("amount").asDouble();
        }
        return view.put("due_amount", Math.max(0, Math.round((ProToolsPart.totals(order)[2] - paid) * 100) / 100.0));
    }

    private static MockResponse orderPayment(Call c) {
        if (c.user() == null) return c.unauthorized();
        ObjectNode order = c.store.proTools.order(Long.parseLong(c.param("id")));
        if (order == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Document introuvable.");
        Double amount = number(c.form("amount"));
        if (amount == null || blank(c.form("date")) || blank(c.form("payment_method"))) {
            return Reply.missing(amount == null ? "amount" : blank(c.form("date")) ? "date" : "payment_method");
        }
        double due = orderView(c, order).path("due_amount").asDouble();
        if (amount <= 0 || amount > due) {
            ObjectNode error = Reply.error(ApiErrors.MISSING_OR_BAD_PARAMETER, "Montant invalide.");
            error.putArray("params_errors").addObject().put("param_name", "amount")
                    .put("error_message", "Le montant doit être compris entre 0,01 € et le reste à payer.");
            return Reply.fail(400, error);
        }
        return Reply.data(record(c, order, amount, c.form("date"), c.form("payment_method"), c.form("comment")));
    }

    /**
     * A payment recorded on an order: the order with what is left to pay; an emitted invoice paid
     * in full becomes paid, and both that and a signed quote's deposit paid post their card.
     */
    private static ObjectNode record(Call c, ObjectNode order, double amount, String date, String method, String comment) {
        boolean deposit = ProToolsPart.view(c, order).path("deposit_remaining_to_pay").asDouble() > 0;
        ObjectNode payment = Reply.obj().put("id", c.store.feedPayments.nextId()).put("date", date)
                .put("payment_method", method).put("amount", amount);
        if (!blank(comment)) payment.put("comment", comment);
        ObjectNode customer = c.store.proTools.customerById(order.path("customer_id").asLong());
        ObjectNode relationships = payment.putObject("relationships");
        relationships.set("customer", customer == null ? Reply.obj() : customer);
        String number = order.hasNonNull("invoice_number") ? order.path("invoice_number").asText()
                : order.hasNonNull("quote_number") ? order.path("quote_number").asText() : "Brouillon " + order.path("id").asLong();
        relationships.putObject("order").put("id", order.path("id").asLong()).put("order_number_formatted", number);
        c.store.feedPayments.orderPayments.add(0, payment);
        ObjectNode view = orderView(c, order);
        if (view.path("due_amount").asDouble() == 0 && "invoiced".equals(order.path("order_status").asText())) {
            order.put("order_status", "paid");
            view.put("order_status", "paid");
            ProToolsPart.card(c, order, "paid");
        } else if (deposit && view.path("deposit_remaining_to_pay").asDouble() == 0) {
            ProToolsPart.card(c, order, "deposit_paid");
        }
        return view;
    }
}
