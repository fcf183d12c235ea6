/*
 * Stand-in for the app's own REST server: the endpoints of the pro tools —
 * the article catalogue, the customers, quotes and invoices (create, edit, lines, files, send,
 * emit, sign, refuse, invoice, duplicate, archive), their PDF, the customer's light view and SMS
 * signature, the missing-information check, the dashboard, the look of the documents and the
 * tutorials. Shapes follow entity/pro_tools (Order, Order.TinyOrder, Article, Customer, LiteOrder,
 * Dashboard, MissingItem, OrdersPreference, PricingConditionsModel) and the parsers of
 * api/services/ProToolsApi. PDFs are small real PDF files written here.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import talmeno.ilokyou.api.ApiErrors;

public final class ProToolsPart implements Router.Part {

    /** What the pro tools keep (Store.proTools): catalogue, customers, orders, settings. */
    public static final class Data {
        /** Catalogue articles (Article.create fields). */
        public final List<ObjectNode> items = new ArrayList<>();
        /** Each pro's customers (Customer.create fields, pro_id; user_id for a member). */
        public final List<ObjectNode> customers = new ArrayList<>();
        /**
         * Every pro's quotes and invoices, those made in a conversation too: lines in order_items,
         * layout in template, customer_id, pro_id (the customer's pro), messaging_channel_id.
         */
        public final List<ObjectNode> orders = new ArrayList<>();
        /** The look of the documents (OrdersPreference.create fields). */
        public final ObjectNode preference = Reply.obj();
        /** The SMS code sent to sign each order, by order id. */
        public final Map<Long, String> signCodes = new HashMap<>();
        /** Names of the logo files posted with the settings. */
        public final List<String> logos = new ArrayList<>();
        private long nextId = 100;

        Data() {
            preference.put("main_color", "5D728C").put("display_generated_by_av", true);
            item("Pose de parquet", 35.0, 20.0);
        }

        /** The demo user's two customers and draft quote. */
        void seed(Store.User pro) {
            ObjectNode customer = customer(pro.id, "Léa", "Dubois", "0611223344", "4 Rue du Port, 44000 Nantes");
            customer(pro.id, "Hugo", "Bernard", "0622334455", "");
            ObjectNode order = newOrder("draft", customer.path("id").asLong());
            line(order, "Pose de parquet", 35.0, 20.0, 10.0);
            order.put("search_description", "Pose de parquet dans le salon, environ dix mètres carrés.");
        }

        public long nextId() {
            return nextId++;
        }

        public ObjectNode customer(int proId, String first, String last, String phone, String address) {
            ObjectNode c = Reply.obj().put("id", nextId()).put("pro_id", proId).put("first_name", first).put("last_name", last)
                    .put("mobile_phone", phone).put("address_name", address).put("email_address", "")
                    .put("token_add", "add-" + phone);
            customers.add(c);
            return c;
        }

        /** The pro's customer for a member, made from the member's account the first time. */
        public ObjectNode customerFor(int proId, Store.User member) {
            for (ObjectNode c : customers) if (c.path("pro_id").asInt() == proId && c.path("user_id").asInt() == member.id) return c;
            return customer(proId, member.firstName, member.lastName, member.mobilePhone, addressName(member)).put("user_id", member.id);
        }

        /** The member's address as a customer's address_name: "street, postal code city". */
        static String addressName(Store.User member) {
            return member.address == null ? "" : member.address.path("name").asText() + ", "
                    + member.address.path("postal_code").asText() + " " + member.address.path("city_name").asText();
        }

        public ObjectNode item(String name, double priceTe, double taxRate) {
            ObjectNode i = Reply.obj().put("id", nextId()).put("type", "item").put("name", name)
                    .put("price_te", priceTe).put("tax_rate", taxRate)
                    .put("price_ti", round(priceTe * (1 + taxRate / 100)));
            items.add(i);
            return i;
        }

        /** A new order of the customer's pro. */
        public ObjectNode newOrder(String status, long customerId) {
            ObjectNode customer = customerById(customerId);
            ObjectNode o = Reply.obj().put("id", nextId()).put("type", "order").put("order_status", status)
                    .put("customer_id", customerId).put("pro_id", customer == null ? 0 : customer.path("pro_id").asInt())
                    .put("date_formatted", today()).put("search_description", "");
            o.putNull("search_category_id");
            o.putArray("order_items");
            o.putArray("template");
            o.putArray("attached_files");
            o.putArray("history");
            history(o, status);
            orders.add(o);
            return o;
        }

        public ObjectNode line(ObjectNode order, String name, double priceTe, double taxRate, double quantity) {
            long id = nextId();
            ObjectNode l = ((ArrayNode) order.get("order_items")).addObject().put("id", id).put("item_id", -2)
                    .put("name", name).put("price_te", priceTe).put("tax_rate", taxRate).put("quantity", quantity)
                    .put("price_ti", round(priceTe * (1 + taxRate / 100)));
            ((ArrayNode) order.get("template")).addObject().put("id", id).put("type", "order_item");
            return l;
        }

        public ObjectNode order(long id) {
            for (ObjectNode o : orders) if (o.path("id").asLong() == id) return o;
            return null;
        }

        ObjectNode customerById(long id) {
            for (ObjectNode c : customers) if (c.path("id").asLong() == id) return c;
            return null;
        }

        void history(ObjectNode order, String type) {
            ((ArrayNode) order.get("history")).addObject().put("id", nextId()).put("history_type", type)
                    .put("date_formatted", today());
        }
    }

    @Override
    public void register(Router router, Store store) {
        store.proTools.seed(store.byEmail(Store.DEMO_EMAIL));
        router.get("api/orders/tutorial", ProToolsPart::tutorials);
        router.get("api/orders/dashboard", ProToolsPart::dashboard);
        router.get("api/orders/pricing_conditions", c -> Reply.data(pricing(c)));
        router.get("api/orders/settings", c -> Reply.data(c.store.proTools.preference));
        router.post("api/orders/settings", ProToolsPart::postSettings);
        router.post("api/orders/settings_preview", c -> pdf("Apercu " + c.form("main_color")));
        router.delete("api/orders/settings_header_logo", ProToolsPart::deleteLogo);

        router.get("api/orders/items", c -> Reply.data(list(c.store.proTools.items), Reply.obj().set("user_pricing_conditions", pricing(c))));
        router.post("api/orders/item", ProToolsPart::postItem);
        router.patch("api/orders/item/{id}", ProToolsPart::patchItem);
        router.delete("api/orders/item/{id}", c -> {
            c.store.proTools.items.removeIf(i -> i.path("id").asText().equals(c.param("id")));
            return Reply.data(Reply.obj());
        });

        router.get("api/orders/customers", c -> c.user() == null ? c.unauthorized() : Reply.data(list(mine(c, c.store.proTools.customers))));
        router.get("api/orders/customer/{id}", ProToolsPart::getCustomer);
        router.post("api/orders/customer", ProToolsPart::postCustomer);
        router.patch("api/orders/customer/{id}", ProToolsPart::patchCustomer);
        router.delete("api/orders/customer/{id}", c -> {
            c.store.proTools.customers.removeIf(i -> i.path("id").asText().equals(c.param("id")));
            return Reply.data(Reply.obj());
        });
        router.get("api/orders/find_by_phone", ProToolsPart::findByPhone);
        router.get("api/orders/customer/{id}/related_searches", ProToolsPart::relatedSearches);

        router.get("api/orders/orders", ProToolsPart::searchOrders);
        router.post("api/orders/order", ProToolsPart::newOrder);
        router.get("api/orders/order/{id}", c -> withOrder(c, o -> Reply.data(view(c, o))));
        router.patch("api/orders/order/{id}", ProToolsPart::patchOrder);
        router.post("api/orders/order/{id}/order_item", ProToolsPart::postLine);
        router.patch("api/orders/order/{id}/order_item/{line}", ProToolsPart::patchLine);
        router.delete("api/orders/order/{id}/order_item/{line}", ProToolsPart::deleteLine);
        router.post("api/orders/order/{id}/attached_file", ProToolsPart::postFile);
        router.delete("api/orders/order/{id}/attached_file/{file}", c -> withOrder(c, o -> {
            ArrayNode files = (ArrayNode) o.get("attached_files");
            for (int i = files.size() - 1; i >= 0; i--) if (files.get(i).path("id").asText().equals(c.param("file"))) files.remove(i);
            return Reply.data(view(c, o));
        }));
        router.get("api/orders/order/{id}/attached_file/{file}/download", c -> pdf("Piece jointe " + c.param("file")));
        router.post("api/orders/order/{id}/send", c -> status(c, "sent"));
        router.post("api/orders/order/{id}/emit", c -> status(c, "invoiced"));
        router.post("api/orders/order/{id}/mark_as_signed", c -> status(c, "signed"));
        router.post("api/orders/order/{id}/mark_as_refused", c -> status(c, "refused"));
        router.post("api/orders/order/{id}/edit_quote", c -> status(c, "draft"));
        router.post("api/orders/order/{id}/revive_customer", c -> withOrder(c, o -> Reply.data(view(c, o))));
        router.post("api/orders/order/{id}/invoice", ProToolsPart::invoice);
        router.post("api/orders/order/{id}/duplicate", ProToolsPart::duplicate);
        router.post("api/orders/order/{id}/archive", c -> archive(c, true));
        router.post("api/orders/order/{id}/reactivate", c -> archive(c, false));
        router.post("api/orders/order/{id}/change_customer", ProToolsPart::changeCustomer);
        router.patch("api/orders/order/{id}/edit_customer", ProToolsPart::editCustomer);
        router.get("api/orders/order/{id}/missing_information", ProToolsPart::missing);
        router.get("api/orders/order/{id}/preview", c -> withOrder(c, o -> pdf(title(o))));
        router.get("api/orders/order/{id}/print", ProToolsPart::print);
        router.get("api/orders/order/{id}/order_history/{history}/download", c -> withOrder(c, o -> pdf(title(o))));
        router.get("api/orders/order/{id}/light_information", ProToolsPart::lightOrder);
        router.post("api/orders/order/{id}/sign", ProToolsPart::sign);
        router.post("api/orders/order/{id}/refuse", c -> withOrder(c, o -> {
            setStatus(c, o, "refused");
            return Reply.data(view(c, o));
        }));
    }

    private interface OrderRoute {
        MockResponse handle(ObjectNode order) throws Exception;
    }

    private static MockResponse withOrder(Call c, OrderRoute route) throws Exception {
        if (c.user() == null) return c.unauthorized();
        ObjectNode order = c.store.proTools.order(Long.parseLong(c.param("id")));
        ObjectNode customer = order == null ? null : c.store.proTools.customerById(order.path("customer_id").asLong());
        if (order == null || (order.path("pro_id").asInt() != c.user().id && (customer == null || customer.path("user_id").asInt() != c.user().id))) {
            return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Document introuvable.");
        }
        return route.handle(order);
    }

    /** The signed-in pro's own customers or orders. */
    private static List<ObjectNode> mine(Call c, List<ObjectNode> all) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode o : all) if (o.path("pro_id").asInt() == c.user().id) out.add(o);
        return out;
    }

    // ----- settings, pricing, tutorials, dashboard -----

    static ObjectNode pricing(Call c) {
        // what the pro space last saved (ProSpacePart), else the defaults of a new account; with the member's insurances (ProfilePart)
        ObjectNode p = c.user() == null ? null : c.store.proSpace.pricing.get(c.user().id);
        if (p == null) p = Reply.obj().put("user_id", c.user() == null ? 0 : c.user().id)
                .put("orders_tax_activated", true).put("orders_default_tax_rate", 20.0).put("orders_lifetime", 30)
                .put("orders_default_deposit_rate", 30.0).put("orders_payment_asked_days", 30)
                .put("orders_late_payment_interest_activated", true);
        ArrayNode insurances = p.putObject("relationships").putArray("user_pro_insurances");
        if (c.user() != null) insurances.addAll(c.store.profile.profile(c.user().id).insurances);
        return p;
    }

    private static MockResponse tutorials(Call c) {
        ArrayNode list = Reply.arr();
        String[][] rows = {{"dashboard", "Suivre son activité"}, {"articles", "Créer son catalogue"},
                {"clients", "Gérer ses clients"}, {"devis", "Faire un devis"}, {"factures", "Faire une facture"},
                {"factures", "TVA, infos légales, tarifaires et assurances"}};
        for (int i = 0; i < rows.length; i++) {
            list.addObject().put("id", i + 1).put("type", rows[i][0]).put("title", rows[i][1])
                    .put("sub_title", "Tutoriel vidéo").put("url", c.baseUrl() + "tutorial/" + (i + 1)).put("preview", "");
        }
        return Reply.data(list);
    }

    /**
     * The period the app asks for (filter_type "year" with filter_value "2026", or "month" with
     * "2026-03"): its invoiced revenue by month of the invoice's date (by day for a month), and
     * its invoices.
     */
    private static MockResponse dashboard(Call c) {
        if (c.user() == null) return c.unauthorized();
        boolean byDay = "month".equals(c.query("filter_type"));
        String period = c.query("filter_value");
        double[] months = new double[byDay ? 31 : 12];
        double total = 0;
        ArrayNode last = Reply.arr();
        for (ObjectNode o : mine(c, c.store.proTools.orders)) {
            String status = o.path("order_status").asText();
            if (!status.equals("invoiced") && !status.equals("paid")) continue;
            LocalDate invoiced = LocalDate.parse(o.path("date_formatted").asText(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            if (!invoiced.toString().startsWith(period)) continue;
            double te = totals(o)[0];
            months[byDay ? invoiced.getDayOfMonth() - 1 : invoiced.getMonthValue() - 1] += te;
            total += te;
            ObjectNode customer = c.store.proTools.customerById(o.path("customer_id").asLong());
            last.addObject().put("type", "invoice").put("order_id", o.path("id").asLong())
                    .put("order_number_formatted", o.path("invoice_number").asText())
                    .put("display_name", name(customer)).put("date_formatted", o.path("date_formatted").asText())
                    .put("amount", totals(o)[2]).put("price_total_te", te);
        }
        // The payments recorded on one's orders (FeedPaymentsPart) in the period, in the month (day) of their date
        double[] paidMonths = new double[months.length];
        double paidTotal = 0;
        ArrayNode lastPayments = Reply.arr();
        for (ObjectNode payment : c.store.feedPayments.orderPayments) {
            ObjectNode order = c.store.proTools.order(payment.path("relationships").path("order").path("id").asLong());
            if (order == null || order.path("pro_id").asInt() != c.user().id) continue;
            LocalDate date = LocalDate.parse(payment.path("date").asText());
            if (!date.toString().startsWith(period)) continue;
            paidMonths[byDay ? date.getDayOfMonth() - 1 : date.getMonthValue() - 1] += payment.path("amount").asDouble();
            paidTotal += payment.path("amount").asDouble();
            lastPayments.addObject().put("type", "payment").put("order_id", order.path("id").asLong())
                    .put("order_number_formatted", payment.path("relationships").path("order").path("order_number_formatted").asText())
                    .put("display_name", name(c.store.proTools.customerById(order.path("customer_id").asLong())))
                    .put("date_formatted", date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).put("amount", payment.path("amount").asDouble());
        }
        ObjectNode d = Reply.obj();
        ArrayNode revenue = d.putArray("revenue");
        ArrayNode payments = d.putArray("payments");
        for (int m = 0; m < months.length; m++) {
            revenue.add(months[m]);
            payments.add(paidMonths[m]);
        }
        d.put("total_revenue", total).put("total_payments", paidTotal);
        d.set("last_invoices", last);
        d.set("last_payments", lastPayments);
        return Reply.data(d);
    }

    /** Multipart form: main_color, display_generated_by_av, payment fields, an optional logo. */
    private static MockResponse postSettings(Call c) {
        if (c.user() == null) return c.unauthorized();
        Map<String, String> form = multipart(c);
        ObjectNode p = c.store.proTools.preference;
        if (form.containsKey("main_color")) p.put("main_color", form.get("main_color"));
        if (form.containsKey("display_generated_by_av")) p.put("display_generated_by_av", Boolean.parseBoolean(form.get("display_generated_by_av")));
        // the accepted payment methods, answered under payment_methods as OrdersPreference reads them
        ObjectNode methods = p.with("payment_methods");
        for (String m : new String[]{"bank_transfer", "credit_card", "cash", "cesu", "check", "other"}) {
            if (form.containsKey("payment_accept_" + m)) methods.with(m).put("is_active", Boolean.parseBoolean(form.get("payment_accept_" + m)));
        }
        if (form.containsKey("payment_bank_transfer_iban")) methods.with("bank_transfer").put("iban", form.get("payment_bank_transfer_iban"));
        if (form.containsKey("payment_bank_transfer_bic")) methods.with("bank_transfer").put("bic", form.get("payment_bank_transfer_bic"));
        if (form.containsKey("payment_other_details")) methods.with("other").put("other_value", form.get("payment_other_details"));
        String logo = form.get("header_logo_file@filename");
        if (logo != null) {
            c.store.proTools.logos.add(logo);
            p.put("header_logo_file", c.baseUrl() + "logos/" + logo).put("header_logo_filename", logo);
        }
        return Reply.data(p);
    }

    private static MockResponse deleteLogo(Call c) {
        c.store.proTools.preference.remove("header_logo_file");
        c.store.proTools.preference.remove("header_logo_filename");
        return Reply.data(Reply.obj());
    }

    // ----- catalogue and customers -----

    private static MockResponse postItem(Call c) {
        if (c.user() == null) return c.unauthorized();
        if (blank(c.form("name"))) return Reply.missing("name");
        return Reply.data(c.store.proTools.item(c.form("name"), number(c.form("price_te")), number(c.form("tax_rate"))));
    }

    private static MockResponse patchItem(Call c) {
        for (ObjectNode i : c.store.proTools.items) {
            if (!i.path("id").asText().equals(c.param("id"))) continue;
            if (c.form("name") != null) i.put("name", c.form("name"));
            if (c.form("price_te") != null) i.put("price_te", number(c.form("price_te")));
            if (c.form("tax_rate") != null) i.put("tax_rate", number(c.form("tax_rate")));
            i.put("price_ti", round(i.path("price_te").asDouble() * (1 + i.path("tax_rate").asDouble() / 100)));
            return Reply.data(i);
        }
        return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Article introuvable.");
    }

    private static MockResponse getCustomer(Call c) {
        ObjectNode customer = c.store.proTools.customerById(Long.parseLong(c.param("id")));
        return customer == null ? Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Client introuvable.") : Reply.data(customer);
    }

    /**
     * The searches of the member the customer stands for (user_id), newest first, flat as
     * MessageListUserItem.createForDF reads them: the search, its category and the member.
     */
    private static MockResponse relatedSearches(Call c) {
        if (c.user() == null) return c.unauthorized();
        ObjectNode customer = c.store.proTools.customerById(Long.parseLong(c.param("id")));
        if (customer == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Client introuvable.");
        int memberId = customer.path("user_id").asInt(-1);
        ArrayNode list = Reply.arr();
        for (SearchNetworkPart.Search search : SearchNetworkPart.byOwner(c.store, memberId)) {
            JsonNode category = SearchNetworkPart.category(c.store, search.categoryId);
            list.add(MessagingPart.recipientJson(c.store, c.user().id, MessagingPart.user(c.store, memberId))
                    .put("search_id", search.id).put("category_id", search.categoryId)
                    .put("category_name", category == null ? "" : category.path("name").asText()).put("description", search.description));
        }
        return Reply.data(list);
    }

    private static final String[] CUSTOMER_FIELDS = {"first_name", "last_name", "commercial_name", "mobile_phone", "email_address", "address_name"};

    private static MockResponse postCustomer(Call c) {
        if (c.user() == null) return c.unauthorized();
        if (blank(c.form("mobile_phone"))) return Reply.missing("mobile_phone");
        ObjectNode customer = c.store.proTools.customer(c.user().id, "", null, c.form("mobile_phone"), "");
        copyCustomer(c, customer);
        if (c.form("user_id") != null) customer.put("user_id", Long.parseLong(c.form("user_id")));
        return Reply.data(Reply.obj().put("customer_id", customer.path("id").asLong()));
    }

    private static void copyCustomer(Call c, ObjectNode customer) {
        for (String field : CUSTOMER_FIELDS) if (c.form(field) != null) customer.put(field, c.form(field));
    }

    private static MockResponse patchCustomer(Call c) {
        ObjectNode customer = c.store.proTools.customerById(Long.parseLong(c.param("id")));
        if (customer == null) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Client introuvable.");
        copyCustomer(c, customer);
        return Reply.data(customer);
    }

    /**
     * A customer of the pro with this phone: 11003 with it in the error's data. A member of the
     * app: the member as a customer to create. Nobody: an empty answer.
     */
    private static MockResponse findByPhone(Call c) {
        if (c.user() == null) return c.unauthorized();
        String phone = c.query("mobile_phone");
        for (ObjectNode customer : mine(c, c.store.proTools.customers)) {
            if (customer.path("mobile_phone").asText().equals(phone)) {
                ObjectNode root = Reply.obj();
                root.putArray("errors").add(Reply.error(ApiErrors.ORDERS_CUSTOMER_ALREADY_EXISTING, "Ce client existe déjà."));
                root.set("data", customer);
                return Reply.json(409, root);
            }
        }
        Store.User member = phone == null ? null : c.store.byPhone(phone);
        if (member == null) return Reply.json(200, Reply.obj());
        return Reply.data(Reply.obj().put("first_name", member.firstName).put("last_name", member.lastName)
                .put("mobile_phone", member.mobilePhone).put("email_address", member.email)
                .put("user_id", member.id).put("address_name", Data.addressName(member)));
    }

    // ----- orders -----

    private static MockResponse searchOrders(Call c) {
        if (c.user() == null) return c.unauthorized();
        String statuses = c.query("order_statuses");
        String text = c.query("search_text");
        String archived = c.query("only_archived");
        String customerId = c.query("customer_id");
        boolean due = "true".equals(c.query("only_due_amount"));
        int page = c.query("page") == null ? 1 : Integer.parseInt(c.query("page"));
        List<String> wanted = statuses == null ? null : List.of(statuses.split(","));
        ArrayNode list = Reply.arr();
        if (page <= 1) {
            for (ObjectNode o : mine(c, c.store.proTools.orders)) {
                ObjectNode v = view(c, o);
                // a quote converted to an invoice (an invoice status, its quote_number kept) is listed with the quotes too
                boolean converted = o.hasNonNull("quote_number") && List.of("to_emit", "invoiced", "paid").contains(o.path("order_status").asText());
                if (wanted != null && !wanted.contains(o.path("order_status").asText()) && !(converted && wanted.contains("draft"))) continue;
                if ("true".equals(archived) && !o.hasNonNull("archived_at")) continue;
                if (customerId != null && !o.path("customer_id").asText().equals(customerId)) continue;
                if (due && v.path("due_amount").asDouble() <= 0) continue;
                if (text != null && !name(c.store.proTools.customerById(o.path("customer_id").asLong())).toLowerCase(Locale.ROOT)
                        .contains(text.trim().toLowerCase(Locale.ROOT))) continue;
                list.add(v);
            }
        }
        return Reply.data(list, Reply.obj().set("categories_filter", Reply.arr()));
    }

    private static MockResponse newOrder(Call c) {
        if (c.user() == null) return c.unauthorized();
        if (blank(c.form("customer_id"))) return Reply.missing("customer_id");
        ObjectNode customer = c.store.proTools.customerById(Long.parseLong(c.form("customer_id")));
        if (customer == null || customer.path("pro_id").asInt() != c.user().id) return Reply.fail(404, ApiErrors.RESOURCE_NOT_FOUND, "Client introuvable.");
        ObjectNode order = c.store.proTools.newOrder(c.form("order_status"), Long.parseLong(c.form("customer_id")));
        linkSearch(c, order);
        return Reply.data(view(c, order));
    }

    /** The search the app sends (search_id), if any: the order is linked to it and takes its category and description. */
    private static void linkSearch(Call c, ObjectNode order) {
        if (c.form("search_id") == null) return;
        order.put("search_id", Long.parseLong(c.form("search_id")));
        SearchNetworkPart.Search search = SearchNetworkPart.search(c, c.form("search_id"));
        if (search != null) order.put("search_category_id", search.categoryId).put("search_description", search.description);
    }

    /** One field per call (ProToolsApi.patchDevis); "null" clears a deposit or discount. */
    private static MockResponse patchOrder(Call c) throws Exception {
        return withOrder(c, o -> {
            if (!editable(o)) return Reply.fail(400, ApiErrors.ORDERS_CANNOT_MODIFY_ORDER, "Ce document ne peut plus être modifié.");
            if (c.form("search_description") != null) o.put("search_description", c.form("search_description"));
            if (c.form("search_category_id") != null) o.put("search_category_id", Integer.parseInt(c.form("search_category_id")));
            for (String field : new String[]{"deposit_amount", "deposit_rate", "discount_amount", "discount_rate"}) {
                String value = c.form(field);
                if (value == null) continue;
                o.remove(field.startsWith("deposit") ? List.of("deposit_amount", "deposit_rate") : List.of("discount_amount", "discount_rate"));
                if (!value.equals("null")) o.put(field, number(value));
            }
            if (c.form("template") != null) {
                ArrayNode template = (ArrayNode) o.get("template");
                template.removeAll();
                for (JsonNode t : Reply.MAPPER.readTree(c.form("template"))) {
                    if (t.path("type").asText().equals("order_item")) template.addObject().put("id", t.path("id").asLong()).put("type", "order_item");
                    else if (t.path("type").asText().equals("title")) template.addObject().put("id", c.store.proTools.nextId()).put("type", "title").put("value", t.path("value").asText());
                    else template.addObject().put("id", c.store.proTools.nextId()).put("type", "line_break");
                }
            }
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse postLine(Call c) throws Exception {
        return withOrder(c, o -> {
            if (blank(c.form("name"))) return Reply.missing("name");
            ObjectNode line = c.store.proTools.line(o, c.form("name"), number(c.form("price_te")), number(c.form("tax_rate")), number(c.form("quantity")));
            copyLine(c, line);
            return Reply.data(view(c, o));
        });
    }

    private static void copyLine(Call c, ObjectNode line) {
        if (c.form("item_id") != null) line.put("item_id", Long.parseLong(c.form("item_id")));
        for (String field : new String[]{"price_te", "tax_rate", "quantity", "discount_amount", "discount_rate"}) {
            if (c.form(field) != null) line.put(field, number(c.form(field)));
        }
        if (c.form("name") != null) line.put("name", c.form("name"));
        if (c.form("comment") != null) line.put("comment", c.form("comment"));
        line.put("price_ti", round(line.path("price_te").asDouble() * (1 + line.path("tax_rate").asDouble() / 100)));
    }

    private static MockResponse patchLine(Call c) throws Exception {
        return withOrder(c, o -> {
            for (JsonNode line : o.get("order_items")) {
                if (line.path("id").asText().equals(c.param("line"))) copyLine(c, (ObjectNode) line);
            }
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse deleteLine(Call c) throws Exception {
        return withOrder(c, o -> {
            for (String key : new String[]{"order_items", "template"}) {
                ArrayNode list = (ArrayNode) o.get(key);
                for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).path("id").asText().equals(c.param("line"))) list.remove(i);
            }
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse postFile(Call c) throws Exception {
        return withOrder(c, o -> {
            String name = multipart(c).get("attached_file@filename");
            if (name == null) return Reply.missing("attached_file");
            ((ArrayNode) o.get("attached_files")).addObject().put("id", c.store.proTools.nextId())
                    .put("original_filename", name).put("thumbnail", "");
            return Reply.data(view(c, o));
        });
    }

    /** Sending gives a quote its number; emitting gives an invoice its number. */
    private static MockResponse status(Call c, String status) throws Exception {
        return withOrder(c, o -> {
            if (status.equals("sent") || status.equals("invoiced")) {
                ObjectNode customer = c.store.proTools.customerById(o.path("customer_id").asLong());
                if (customer == null || customer.path("address_name").asText().trim().isEmpty()) {
                    return Reply.fail(400, ApiErrors.ORDERS_MISSING_BILLOING_INFORMATIONS, "Des informations de facturation sont manquantes.");
                }
            }
            String current = o.path("order_status").asText();
            if (status.equals("sent") && current.matches("invoiced|paid")) {
                c.store.proTools.history(o, "sent");
                return Reply.data(view(c, o));
            }
            setStatus(c, o, status);
            return Reply.data(view(c, o));
        });
    }

    /** Printing a draft quote sends it and printing an invoice to emit emits it (as send and emit), then answers the PDF. */
    private static MockResponse print(Call c) throws Exception {
        return withOrder(c, o -> {
            String to = Map.of("draft", "sent", "to_emit", "invoiced").get(o.path("order_status").asText());
            MockResponse done = to == null ? null : status(c, to);
            return done != null && !done.getStatus().contains(" 200 ") ? done : pdf(title(o));
        });
    }

    private static void setStatus(Call c, ObjectNode o, String status) {
        o.put("order_status", status);
        if (status.equals("sent") && !o.hasNonNull("quote_number")) o.put("quote_number", String.format("D-%04d", o.path("id").asLong()));
        if (status.equals("invoiced") && !o.hasNonNull("invoice_number")) o.put("invoice_number", String.format("F-%04d", o.path("id").asLong()));
        c.store.proTools.history(o, status);
        card(c, o, status);
    }

    /**
     * The card the server posts into the order's conversation (messaging_channel_id), from who
     * made the step (ref: the order, 112): a quote sent (sent again: modified), signed or refused
     * by its customer or marked so by its pro (with a deposit to pay: the deposit's cards), its
     * deposit paid; an invoice emitted (payable in the app while something is due and the pro
     * takes cards), paid.
     */
    static void card(Call c, ObjectNode o, String step) {
        MessagingPart.Channel channel = MessagingPart.channel(c.store, o.path("messaging_channel_id").asLong(-1));
        if (channel == null) return;
        ObjectNode v = view(c, o);
        boolean pro = o.path("pro_id").asInt() == c.user().id;
        boolean deposit = v.path("deposit_remaining_to_pay").asDouble() > 0;
        boolean payable = v.path("due_amount").asDouble() > 0
                && c.store.proTools.preference.path("payment_methods").path("credit_card").path("is_active").asBoolean(true);
        String[] card;
        switch (step) {
            case "sent":
                long sent = 0;
                for (JsonNode h : o.get("history")) if (h.path("history_type").asText().equals("sent")) sent++;
                card = sent > 1 ? new String[]{"quote_modified", "Devis modifié"} : new String[]{"quote_created", "Devis envoyé"};
                break;
            case "signed":
                String signed = pro ? "Devis marqué comme signé" : "Devis signé";
                card = new String[]{(deposit ? "quote_with_deposit_" : "quote_") + (pro ? "marked_as_signed" : "signed"),
                        deposit ? signed + ", acompte à payer" : signed};
                break;
            case "refused":
                card = new String[]{pro ? "quote_marked_as_refused" : "quote_refused", pro ? "Devis marqué comme refusé" : "Devis refusé"};
                break;
            case "deposit_paid":
                card = new String[]{"quote_with_deposit_paid", "Acompte payé"};
                break;
            case "invoiced":
                card = payable ? new String[]{"invoice_with_due_amount", "Facture à payer"} : new String[]{"invoice_created", "Facture émise"};
                break;
            case "paid":
                card = new String[]{"invoice_with_due_amount_paid", "Facture payée"};
                break;
            default:
                return;
        }
        String content = (o.hasNonNull("invoice_number") ? "Facture " + o.path("invoice_number").asText() : "Devis " + o.path("quote_number").asText())
                + " : " + euros(v.path("price_total_ti").asDouble()) + " TTC"
                + (card[0].endsWith("signed") && deposit ? ", acompte de " + euros(v.path("deposit_remaining_to_pay").asDouble()) : "")
                + (card[0].equals("invoice_with_due_amount") ? ", " + euros(v.path("due_amount").asDouble()) + " à payer" : "");
        MessagingPart.component(channel, c.user().id, card[0], card[1], content, o.path("id").asLong(), 112);
    }

    /** The quote becomes its invoice, to emit: the same order, lines and quote_number, its history going on. */
    private static MockResponse invoice(Call c) throws Exception {
        return withOrder(c, o -> {
            setStatus(c, o, "to_emit");
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse duplicate(Call c) throws Exception {
        return withOrder(c, o -> Reply.data(view(c, copy(c, o, c.form("order_status") == null ? "draft" : c.form("order_status")))));
    }

    private static ObjectNode copy(Call c, ObjectNode from, String status) {
        ObjectNode o = c.store.proTools.newOrder(status, from.path("customer_id").asLong());
        o.put("search_description", from.path("search_description").asText());
        for (String field : new String[]{"search_id", "messaging_channel_id"}) if (from.has(field)) o.set(field, from.get(field));
        for (JsonNode line : from.get("order_items")) {
            c.store.proTools.line(o, line.path("name").asText(), line.path("price_te").asDouble(),
                    line.path("tax_rate").asDouble(), line.path("quantity").asDouble());
        }
        return o;
    }

    private static MockResponse archive(Call c, boolean archive) throws Exception {
        return withOrder(c, o -> {
            if (archive) o.put("archived_at", today());
            else o.remove("archived_at");
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse changeCustomer(Call c) throws Exception {
        return withOrder(c, o -> {
            if (blank(c.form("customer_id"))) return Reply.missing("customer_id");
            o.put("customer_id", Long.parseLong(c.form("customer_id")));
            linkSearch(c, o);
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse editCustomer(Call c) throws Exception {
        return withOrder(c, o -> {
            ObjectNode customer = c.store.proTools.customerById(o.path("customer_id").asLong());
            if (customer != null) copyCustomer(c, customer);
            return Reply.data(view(c, o));
        });
    }

    private static MockResponse missing(Call c) throws Exception {
        return withOrder(c, o -> {
            ObjectNode customer = c.store.proTools.customerById(o.path("customer_id").asLong());
            ObjectNode d = Reply.obj();
            ArrayNode info = d.putArray("customer_information");
            info.addObject().put("field", "last_name").put("name", "Nom du client")
                    .put("is_valid", customer != null && !customer.path("last_name").asText().trim().isEmpty());
            info.addObject().put("field", "address_name").put("name", "Adresse de facturation")
                    .put("is_valid", customer != null && !customer.path("address_name").asText().trim().isEmpty());
            d.putArray("user_legal_information").addObject().put("field", "siret").put("name", "Numéro SIRET").put("is_valid", true);
            d.putArray("user_pricing_conditions").addObject().put("field", "orders_lifetime").put("name", "Durée de validité").put("is_valid", true);
            return Reply.data(d);
        });
    }

    /** The order as its customer sees it (LiteOrder), with the pro's name. */
    private static MockResponse lightOrder(Call c) throws Exception {
        return withOrder(c, o -> {
            ObjectNode v = view(c, o);
            ObjectNode meta = Reply.obj();
            meta.putArray("user_pro_insurances");
            return Reply.data(v, meta);
        });
    }

    /**
     * Without sms_code: sends the customer a code by "SMS" (kept in signCodes) and answers the
     * request id as a string in data. With it: signs the quote when the code is the one sent.
     */
    private static MockResponse sign(Call c) throws Exception {
        return withOrder(c, o -> {
            long id = o.path("id").asLong();
            String code = c.form("sms_code");
            if (code == null) {
                c.store.proTools.signCodes.put(id, String.format("%04d", (int) (Math.random() * 10000)));
                return Reply.data(Reply.MAPPER.getNodeFactory().textNode("req-" + id));
            }
            if (!code.equals(c.store.proTools.signCodes.get(id)) || !("req-" + id).equals(c.form("request_id"))) {
                return Reply.fail(400, ApiErrors.UNEXPECTED_PARAMETER_VALUE, "Le code de validation est incorrect.");
            }
            setStatus(c, o, "signed");
            return Reply.data(view(c, o));
        });
    }

    // ----- the JSON the app reads -----

    private static boolean editable(ObjectNode o) {
        String s = o.path("order_status").asText();
        return s.equals("draft") || s.equals("refused") || s.equals("to_emit");
    }

    /** An order as Order.create and TinyOrder.create read it: customer, totals, summary. */
    static ObjectNode view(Call c, ObjectNode o) {
        ObjectNode v = o.deepCopy();
        ObjectNode customer = c.store.proTools.customerById(o.path("customer_id").asLong());
        v.putObject("relationships").set("order_customer", customer == null ? Reply.obj() : customer);
        // The order's author, as the conversation's history and the customer's view read it
        Store.User pro = null;
        for (Store.User user : c.store.users) if (user.id == o.path("pro_id").asInt()) pro = user;
        v.put("user_id", o.path("pro_id").asInt()).put("user_display_name", pro == null ? "" : (pro.firstName + " " + (pro.lastName == null ? "" : pro.lastName)).trim());
        double[] t = totals(o);
        double deposit = o.has("deposit_amount") ? o.path("deposit_amount").asDouble()
                : o.has("deposit_rate") ? round(t[2] * o.path("deposit_rate").asDouble() / 100) : 0;
        boolean invoice = o.path("order_status").asText().matches("to_emit|invoiced|paid");
        // What is left to pay: the total (the deposit) less the payments recorded on it (FeedPaymentsPart)
        double paid = 0;
        for (ObjectNode payment : c.store.feedPayments.orderPayments) {
            if (payment.path("relationships").path("order").path("id").asLong() == o.path("id").asLong()) paid += payment.path("amount").asDouble();
        }
        v.put("price_total_ti", t[2]).put("deposit_remaining_to_pay", invoice ? 0 : Math.max(0, round(deposit - paid)))
                .put("due_amount", o.path("order_status").asText().equals("paid") ? 0 : Math.max(0, round(t[2] - paid)));
        // The category chosen (search_category_id), by its name
        JsonNode category = SearchNetworkPart.category(c.store, o.path("search_category_id").asInt(-1));
        if (category != null) v.put("category_name", category.path("name").asText());
        ArrayNode summary = v.putArray("order_summary");
        summary.addObject().put("type", "row").put("name", "Total HT").put("value", euros(t[0]));
        summary.addObject().put("type", "row_small").put("name", "TVA").put("value", euros(t[1]));
        summary.addObject().put("type", "separator");
        summary.addObject().put("type", "row").put("name", "Total TTC").put("value", euros(t[2]));
        return v;
    }

    /** Without tax, tax, with tax. */
    static double[] totals(ObjectNode o) {
        double te = 0;
        double tax = 0;
        for (JsonNode line : o.get("order_items")) {
            double amount = line.path("price_te").asDouble() * line.path("quantity").asDouble(1);
            if (line.has("discount_amount")) amount -= line.path("discount_amount").asDouble();
            if (line.has("discount_rate")) amount -= amount * line.path("discount_rate").asDouble() / 100;
            te += amount;
            tax += amount * line.path("tax_rate").asDouble() / 100;
        }
        return new double[]{round(te), round(tax), round(te + tax)};
    }

    private static String title(ObjectNode o) {
        String number = o.hasNonNull("invoice_number") ? o.path("invoice_number").asText()
                : o.hasNonNull("quote_number") ? o.path("quote_number").asText() : "Brouillon " + o.path("id").asLong();
        return number + " - " + euros(totals(o)[2]).replace("€", "EUR");
    }

    private static String name(ObjectNode customer) {
        return customer == null ? "" : (customer.path("first_name").asText() + " " + customer.path("last_name").asText("")).trim();
    }

    private static ArrayNode list(List<ObjectNode> nodes) {
        ArrayNode list = Reply.arr();
        list.addAll(nodes);
        return list;
    }

    /** A minimal valid PDF (one page, one line of text), with its cross-reference table. */
    static MockResponse pdf(String text) {
        String safe = text.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 72 760 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf.toString().getBytes(StandardCharsets.US_ASCII)));
    }

    /** The fields of a multipart/form-data body; a file part also gives "name@filename". */
    private static Map<String, String> multipart(Call c) {
        Map<String, String> fields = new HashMap<>();
        String type = c.request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return fields;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = c.request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        Pattern header = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = header.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (m.group(2) != null) fields.put(m.group(1) + "@filename", m.group(2));
        }
        return fields;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "null" or a missing number counts as 0. */
    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String euros(double value) {
        return String.format(Locale.FRANCE, "%.2f €", value);
    }

    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }
}
