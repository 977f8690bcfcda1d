// Stand-in for the school's REST server (the real one cannot be had): the endpoints of payment, balance, daily budget, leave requests, scores, eating report, exams and food.
package schoolserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.page;
import static schoolserver.SchoolServer.url;

public final class MoneyApi {

    /** This area's part of the seed (seed.json "money"). */
    public static class Data {
        public String currency = "$";
        /** studentid -> canteen card number. */
        public Map<String, String> cards = new LinkedHashMap<>();
        public List<Transaction> transactions = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
        /** studentid -> saved daily budget. */
        public Map<String, Budget> budgets = new LinkedHashMap<>();
        public List<Leave> leaves = new ArrayList<>();
        /** Seeded leave requests are repeated this many times (with dates a week apart) to fill pages. */
        public int leave_repeat = 1;
        public List<ScoreReport> score_reports = new ArrayList<>();
        public String exam_schedule = "";
        public List<Category> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<Purchase> purchases = new ArrayList<>();
        public List<DailyFood> daily_foods = new ArrayList<>();
        /** Set by the server: the next ids of stored records. */
        public int next_leave_id = 1, next_daily_food_id = 1;
    }

    /** One canteen-card movement; amount signed ("-" = money out). */
    public static class Transaction {
        public String transaction_id = "", transaction_no = "", studentid = "", date = "", time = "";
        public String transaction_type = "", amount = "", detail = "";
        public int transaction_type_id;
    }

    public static class Payment {
        public String studentid = "", paymentType = "", payment_date = "", amount = "";
    }

    public static class Budget {
        public int isAllDay;
        public String dailyAmount = "", mon = "", tue = "", wed = "", thur = "", fri = "", sat = "", sun = "";
    }

    public static class Leave {
        public String id = "", studentid = "", class_id = "", from_date = "", to_date = "", amount_day = "";
        public String reason = "", status = "Pending", commenter = "", comment_date = "", comment = "";
    }

    public static class ScoreReport {
        public String report_id = "", studentid = "", classid = "", title = "", learning_program = "", detail = "";
    }

    public static class Category {
        public String inventoryCateid = "", categoryName = "";
    }

    public static class Product {
        public String productid = "", categoryid = "", productname = "", productcode = "", image = "", price = "";
    }

    /** What a child bought at the canteen on one day. */
    public static class Purchase {
        public String studentid = "", date = "", productid = "";
        public int quantity = 1;
    }

    /** A food chosen for a child on a weekday (1 = Monday ... 7 = Sunday). */
    public static class DailyFood {
        public String dailyfoodid = "", studentid = "", productid = "", day = "";
    }

    private final SchoolServer server;
    private final SchoolData data;
    private final Data money;

    private MoneyApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
        this.money = server.data.money;
        repeatLeaves();
    }

    static void register(SchoolServer server) {
        MoneyApi api = new MoneyApi(server);
        server.route("family/payment_history", api::paymentHistory);
        server.route("family/getbalance", api::balance);
        server.route("family/getbalancetransaction", api::balanceTransactions);
        server.route("family/getbalancetransaction_detail", api::transactionDetail);
        server.route("family/list_student_family", api::studentsOfFamily);
        server.route("family/get_daily_budget", api::getDailyBudget);
        server.route("family/daily_budget", api::saveDailyBudget);
        server.route("family/student_permission", api::requestLeave);
        server.route("family/list_student_permission", api::leaves);
        server.route("family/view_score_report_list", api::scoreReports);
        server.route("family/view_score_report_detail", api::scoreReport);
        server.route("family/eating_report", api::eatingReport);
        server.route("family/exam_schedule", req -> obj("content", api.money.exam_schedule));
        server.route("family/category", api::categories);
        server.route("family/get_product_by_category", api::products);
        server.route("family/daily_food", api::chooseFood);
        server.route("family/list_daily_food", api::chosenFoods);
        server.route("family/remove_daily_food", api::removeFood);
    }

    /** The seed's leave requests, repeated a week apart so the list fills more than a page. */
    private void repeatLeaves() {
        List<Leave> seed = new ArrayList<>(money.leaves);
        money.leaves.clear();
        for (int i = 0; i < Math.max(1, money.leave_repeat); i++) {
            for (Leave s : seed) {
                Leave l = new Leave();
                l.id = String.valueOf(money.next_leave_id++);
                l.studentid = s.studentid; l.class_id = s.class_id; l.amount_day = s.amount_day; l.reason = s.reason;
                l.status = s.status; l.commenter = s.commenter; l.comment_date = s.comment_date; l.comment = s.comment;
                l.from_date = LocalDate.parse(s.from_date).minusWeeks(i).toString();
                l.to_date = LocalDate.parse(s.to_date).minusWeeks(i).toString();
                money.leaves.add(l);
            }
        }
    }

    private int limit(SchoolServer.Req req) {
        int n = req.intParam("limit", SchoolServer.PAGE_SIZE);
        return n < 1 ? SchoolServer.PAGE_SIZE : n;
    }

    private String className(String classid) {
        SchoolData.SchoolClass c = data.classById(classid);
        return c == null ? "" : c.class_name;
    }

    private static String fullName(SchoolData.Student s) {
        return s.name_kh.isEmpty() ? s.name : s.name_kh + " (" + s.name + ")";
    }

    /** Signed sum of a child's card movements, as text with two decimals. */
    private String balanceOf(String studentid) {
        double sum = 0;
        for (Transaction t : money.transactions) if (t.studentid.equals(studentid)) sum += Double.parseDouble(t.amount);
        return String.format(Locale.ROOT, "%.2f", sum);
    }

    // ---- children ----

    /** GET family/list_student_family: familyid -> {listStudent: [{studentid, fullname, image}]}. */
    Object studentsOfFamily(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (SchoolData.Student s : data.studentsOf(req.str("familyid"))) {
            rows.add(obj("studentid", s.studentid, "fullname", fullName(s), "image", url(req, s.image)));
        }
        return obj("listStudent", rows);
    }


    // ---- payment ----

    /** POST family/payment_history: familyid -> {payment_history: [{paymentType, data: [PayItemData]}]}, newest first. */
    Object paymentHistory(SchoolServer.Req req) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        List<Payment> sorted = new ArrayList<>(money.payments);
        sorted.sort((a, b) -> b.payment_date.compareTo(a.payment_date));
        for (Payment p : sorted) {
            SchoolData.Student s = data.studentById(p.studentid);
            if (s == null || !s.familyid.equals(req.str("familyid"))) continue;
            groups.computeIfAbsent(p.paymentType, k -> new ArrayList<>()).add(obj("student_code", s.student_code,
                    "studentid", s.studentid, "student_name", s.name, "student_name_kh", s.name_kh,
                    "class_name", className(s.classid), "payment_date", p.payment_date, "amount", p.amount));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((type, rows) -> out.add(obj("paymentType", type, "data", rows)));
        return obj("payment_history", out);
    }

    // ---- balance ----

    /** POST family/getbalance: familyid -> {balance: [BalanceProperty], total, currency}. */
    Object balance(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (SchoolData.Student s : data.studentsOf(req.str("familyid"))) {
            String balance = balanceOf(s.studentid);
            total += Double.parseDouble(balance);
            rows.add(obj("student_code", s.student_code, "studentid", s.studentid, "student_name", s.name,
                    "student_name_kh", s.name_kh, "class_name", className(s.classid),
                    "card_number", money.cards.getOrDefault(s.studentid, ""), "balance", balance,
                    "currency", money.currency));
        }
        return obj("balance", rows, "total", String.format(Locale.ROOT, "%.2f", total), "currency", money.currency);
    }

    /** POST family/getbalancetransaction: studentid -> {transaction: [{date, data: [...]}]}, newest day first. */
    Object balanceTransactions(SchoolServer.Req req) {
        Map<String, List<Object>> days = new LinkedHashMap<>();
        List<Transaction> sorted = new ArrayList<>(money.transactions);
        sorted.sort((a, b) -> (b.date + b.time).compareTo(a.date + a.time));
        for (Transaction t : sorted) {
            if (!t.studentid.equals(req.str("studentid"))) continue;
            days.computeIfAbsent(t.date, k -> new ArrayList<>()).add(obj("transaction_id", t.transaction_id,
                    "transaction_no", t.transaction_no, "transaction_type", t.transaction_type,
                    "transaction_type_id", t.transaction_type_id, "currency", money.currency,
                    "date", t.date + " " + t.time, "amount", t.amount));
        }
        List<Object> out = new ArrayList<>();
        days.forEach((date, rows) -> out.add(obj("date", date, "data", rows)));
        return obj("transaction", out);
    }

    /** POST family/getbalancetransaction_detail: transactionid -> TransactionResponse ("" fields when unknown). */
    Object transactionDetail(SchoolServer.Req req) {
        for (Transaction t : money.transactions) {
            if (t.transaction_id.equals(req.str("transactionid"))) {
                return obj("date", t.date + " " + t.time, "transaction_no", t.transaction_no,
                        "transaction_type", t.transaction_type, "currency", money.currency, "amount", t.amount,
                        "detail", t.detail);
            }
        }
        return obj("date", "", "transaction_no", "", "transaction_type", "", "currency", "", "amount", "", "detail", "");
    }

    // ---- daily budget ----

    /** GET family/get_daily_budget: studentid -> {listStudentDailyBudget: [budget]} (zeros until one is saved). */
    Object getDailyBudget(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        if (data.studentById(req.str("studentid")) != null) {
            Budget b = money.budgets.get(req.str("studentid"));
            if (b == null) {
                b = new Budget();
                b.dailyAmount = b.mon = b.tue = b.wed = b.thur = b.fri = b.sat = b.sun = "0";
            }
            out.add(b);
        }
        return obj("listStudentDailyBudget", out);
    }

    /** POST family/daily_budget: studentid, allday ("0" = per weekday), sunday..saturday -> {student_daily_budget}. */
    Object saveDailyBudget(SchoolServer.Req req) {
        if (data.studentById(req.str("studentid")) == null) return obj("student_daily_budget", false);
        Budget b = new Budget();
        b.dailyAmount = amount(req, "allday");
        b.mon = amount(req, "monday"); b.tue = amount(req, "tuesday"); b.wed = amount(req, "wednesday");
        b.thur = amount(req, "thursday"); b.fri = amount(req, "friday"); b.sat = amount(req, "saturday");
        b.sun = amount(req, "sunday");
        for (String v : new String[]{b.dailyAmount, b.mon, b.tue, b.wed, b.thur, b.fri, b.sat, b.sun}) {
            if (v == null) return obj("student_daily_budget", false);
        }
        b.isAllDay = Double.parseDouble(b.dailyAmount.isEmpty() ? "0" : b.dailyAmount) > 0 ? 1 : 0;
        money.budgets.put(req.str("studentid"), b);
        return obj("student_daily_budget", true);
    }

    /** An amount parameter: "" when not given ("null"), null when not a number >= 0. */
    private static String amount(SchoolServer.Req req, String name) {
        if (req.missing(name)) return "";
        try {
            return Double.parseDouble(req.str(name)) >= 0 ? req.str(name) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- leave requests ----

    /** POST family/student_permission: studentid, class_id, from_date, to_date, amount_day, reason -> {student_permission}. */
    Object requestLeave(SchoolServer.Req req) {
        SchoolData.Student s = data.studentById(req.str("studentid"));
        LocalDate from, to;
        try {
            from = LocalDate.parse(req.str("from_date"));
            to = LocalDate.parse(req.str("to_date"));
        } catch (DateTimeParseException e) {
            return obj("student_permission", false);
        }
        if (s == null || to.isBefore(from)) return obj("student_permission", false);
        Leave l = new Leave();
        l.id = String.valueOf(money.next_leave_id++);
        l.studentid = s.studentid;
        l.class_id = req.missing("class_id") ? s.classid : req.str("class_id");
        l.from_date = from.toString();
        l.to_date = to.toString();
        l.amount_day = String.valueOf(ChronoUnit.DAYS.between(from, to) + 1);
        l.reason = req.str("reason");
        money.leaves.add(l);
        return obj("student_permission", true);
    }

    /** GET family/list_student_permission: familyid, limit, offset (page from 1) -> {listStudentPermission}, newest first. */
    Object leaves(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        List<Leave> sorted = new ArrayList<>(money.leaves);
        sorted.sort((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id));
        for (Leave l : sorted) {
            SchoolData.Student s = data.studentById(l.studentid);
            if (s == null || !s.familyid.equals(req.str("familyid"))) continue;
            rows.add(obj("permisStatus", l.status, "roomid", className(l.class_id), "reason", l.reason,
                    "fullname", s.name, "fromDate", l.from_date, "toDate", l.to_date, "image", url(req, s.image),
                    "commenter", l.commenter, "comment_date", l.comment_date, "comment", l.comment));
        }
        return obj("listStudentPermission", page(rows, req.intParam("offset", 1), limit(req)));
    }

    // ---- score reports ----

    /** GET family/view_score_report_list: upr, classid, studentid, page -> {use_progress_report, user_progress_report, score_report_list}. */
    Object scoreReports(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (ScoreReport r : money.score_reports) {
            if (r.studentid.equals(req.str("studentid")) && r.classid.equals(req.str("classid"))) {
                rows.add(obj("report_id", r.report_id, "title", r.title, "learning_program", r.learning_program));
            }
        }
        String upr = req.str("upr");
        return obj("use_progress_report", upr,
                "user_progress_report", upr.equals("1") ? "Progress Report" : "Score Report",
                "score_report_list", page(rows, req.intParam("page", 1)));
    }

    /** GET family/view_score_report_detail: reportid, upr -> {status, msg, use_progress_report, score_report_detail}. */
    Object scoreReport(SchoolServer.Req req) {
        for (ScoreReport r : money.score_reports) {
            if (r.report_id.equals(req.str("reportid"))) {
                return obj("status", 1, "msg", "", "use_progress_report", req.str("upr"), "score_report_detail", r.detail);
            }
        }
        return obj("status", 0, "msg", "Report not found", "use_progress_report", req.str("upr"), "score_report_detail", "");
    }

    // ---- eating report and food ----

    private Product product(String productid) {
        for (Product p : money.products) if (p.productid.equals(productid)) return p;
        return null;
    }

    /** GET family/eating_report: studentid, offset (page from 1), limit -> {eatingReport: [{date, total, currencyType, products}]}, newest first. */
    Object eatingReport(SchoolServer.Req req) {
        Map<String, List<Purchase>> days = new LinkedHashMap<>();
        List<Purchase> sorted = new ArrayList<>(money.purchases);
        sorted.sort((a, b) -> b.date.compareTo(a.date));
        for (Purchase p : sorted) {
            if (p.studentid.equals(req.str("studentid"))) days.computeIfAbsent(p.date, k -> new ArrayList<>()).add(p);
        }
        List<Object> out = new ArrayList<>();
        days.forEach((date, purchases) -> {
            double total = 0;
            List<Object> products = new ArrayList<>();
            for (Purchase p : purchases) {
                Product pr = product(p.productid);
                double sub = Double.parseDouble(pr.price) * p.quantity;
                total += sub;
                products.add(obj("image", url(req, pr.image), "productName", pr.productname,
                        "subTotal", String.format(Locale.ROOT, "%.2f", sub), "currencyType", money.currency));
            }
            out.add(obj("date", date, "total", String.format(Locale.ROOT, "%.2f", total), "currencyType", money.currency,
                    "products", products));
        });
        return obj("eatingReport", page(out, req.intParam("offset", 1), limit(req)));
    }

    /** GET family/category -> {listCategory: [{inventoryCateid, categoryName}]}. */
    Object categories(SchoolServer.Req req) {
        return obj("listCategory", money.categories);
    }

    private DailyFood chosen(String studentid, String productid, String day) {
        for (DailyFood d : money.daily_foods) {
            if (d.studentid.equals(studentid) && d.productid.equals(productid) && d.day.equals(day)) return d;
        }
        return null;
    }

    /** GET family/get_product_by_category: studentid, categoryid, day, limit, offset -> {listProduct}, isselected per child and day. */
    Object products(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (Product p : money.products) {
            if (!p.categoryid.equals(req.str("categoryid"))) continue;
            rows.add(obj("productid", p.productid, "productname", p.productname, "productcode", p.productcode,
                    "image", url(req, p.image),
                    "isselected", chosen(req.str("studentid"), p.productid, req.str("day")) != null));
        }
        return obj("listProduct", page(rows, req.intParam("offset", 1), limit(req)));
    }

    /** POST family/daily_food: studentid, productid, day (1..7) -> {daily_food}. */
    Object chooseFood(SchoolServer.Req req) {
        int day = req.intParam("day", 0);
        if (data.studentById(req.str("studentid")) == null || product(req.str("productid")) == null || day < 1 || day > 7) {
            return obj("daily_food", false);
        }
        if (chosen(req.str("studentid"), req.str("productid"), String.valueOf(day)) == null) {
            DailyFood d = new DailyFood();
            d.dailyfoodid = String.valueOf(money.next_daily_food_id++);
            d.studentid = req.str("studentid");
            d.productid = req.str("productid");
            d.day = String.valueOf(day);
            money.daily_foods.add(d);
        }
        return obj("daily_food", true);
    }

    /** GET family/list_daily_food: studentid, day, limit, offset -> {listDailyFood}. */
    Object chosenFoods(SchoolServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (DailyFood d : money.daily_foods) {
            if (!d.studentid.equals(req.str("studentid")) || !d.day.equals(req.str("day"))) continue;
            Product p = product(d.productid);
            rows.add(obj("dailyfoodid", d.dailyfoodid, "productname", p.productname, "productcode", p.productcode,
                    "image", url(req, p.image), "isselected", true));
        }
        return obj("listDailyFood", page(rows, req.intParam("offset", 1), limit(req)));
    }

    /** POST family/remove_daily_food: dailyfoodid, studentid -> {delete_daily}. */
    Object removeFood(SchoolServer.Req req) {
        boolean removed = money.daily_foods.removeIf(d -> d.dailyfoodid.equals(req.str("dailyfoodid"))
                && d.studentid.equals(req.str("studentid")));
        return obj("delete_daily", removed);
    }
}
