// Stand-in for the school's REST server (the real one cannot be had): the endpoints of the first page, the guest screens and login (news, videos, FAQ, campuses, inquiries, ...).
package schoolserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.page;
import static schoolserver.SchoolServer.url;
import static schoolserver.SchoolServer.urls;

public final class FirstPageApi {

    /** This area's part of the seed (seed.json "firstpage"). */
    public static class Data {
        /** HTML pages the school publishes as they are. */
        public String about_us = "", apply_online = "";
        /** The school-fee page is built from these rows. */
        public List<Fee> fees = new ArrayList<>();
        public List<Faq> faq = new ArrayList<>();
        /** Newest first. */
        public List<News> news = new ArrayList<>();
        /** Older weekly notices made from news_template (title/description get their number), dated a week apart
         *  after the last news item: enough news to fill more than one page. */
        public int older_notices = 0;
        public News news_template = new News();
        public List<Video> videos = new ArrayList<>();
        /** What guests sent through the inquiry form (family/save_inquiry). */
        public List<Inquiry> inquiries = new ArrayList<>();
    }

    public static class Fee {
        public String level = "", term = "", amount = "";
    }

    public static class Faq {
        public String faqid = "", question = "", answer = "";
    }

    public static class News {
        public String newsid = "", title = "", date = "", description = "", long_description = "";
        public List<String> thumbnail = new ArrayList<>();
    }

    public static class Video {
        public String video_id = "", title = "", youtube_id = "";
    }

    public static class Inquiry {
        public String inquiryid = "", name = "", phone = "", email = "", message = "", date = "";
    }

    private final SchoolData data;

    private FirstPageApi(SchoolServer server) {
        this.data = server.data;
    }

    static void register(SchoolServer server) {
        FirstPageApi api = new FirstPageApi(server);
        api.addOlderNotices();
        server.route("family/about_us", req -> obj("about_us", api.data.firstpage.about_us));
        server.route("family/apply_online", req -> obj("apply_online", api.data.firstpage.apply_online));
        server.route("family/school_fee", api::schoolFee);
        server.route("family/view_phone_contact", api::phoneContact);
        server.route("family/view_location", api::location);
        server.route("family/view_campuses", api::campuses);
        server.route("family/save_inquiry", api::saveInquiry);
        server.route("family/view_faq", api::faq);
        server.route("family/view_school_news", api::news);
        server.route("family/view_video", api::videos);
    }

    private void addOlderNotices() {
        Data fp = data.firstpage;
        if (fp.news.isEmpty() || fp.older_notices <= 0) return;
        LocalDate last = LocalDate.parse(fp.news.get(fp.news.size() - 1).date);
        for (int i = 1; i <= fp.older_notices; i++) {
            News n = new News();
            n.newsid = "notice-" + i;
            n.title = fp.news_template.title.replace("{n}", String.valueOf(i));
            n.description = fp.news_template.description.replace("{n}", String.valueOf(i));
            n.long_description = fp.news_template.long_description.replace("{n}", String.valueOf(i));
            n.date = last.minusWeeks(i).toString();
            n.thumbnail = new ArrayList<>(fp.news_template.thumbnail);
            fp.news.add(n);
        }
        fp.older_notices = 0;
    }

    /** GET family/school_fee -> {school_fee: HTML}: the fee table; "" when the school lists no fees. */
    Object schoolFee(SchoolServer.Req req) {
        if (data.firstpage.fees.isEmpty()) return obj("school_fee", "");
        StringBuilder html = new StringBuilder("<h3>School fees</h3><table border=\"1\" cellpadding=\"4\">")
                .append("<tr><th>Level</th><th>Term</th><th>Fee</th></tr>");
        for (Fee f : data.firstpage.fees) {
            html.append("<tr><td>").append(f.level).append("</td><td>").append(f.term)
                    .append("</td><td>").append(f.amount).append("</td></tr>");
        }
        return obj("school_fee", html.append("</table>").toString());
    }

    /** GET family/view_phone_contact -> {contactPhone: {contact: HTML}}: each campus with its phone and e-mail. */
    Object phoneContact(SchoolServer.Req req) {
        StringBuilder html = new StringBuilder();
        for (SchoolData.Campus c : data.campuses) {
            html.append("<p><b>").append(c.name).append("</b><br/>Tel: <a href=\"tel:").append(c.phone.replace(" ", ""))
                    .append("\">").append(c.phone).append("</a><br/>E-mail: ").append(c.email).append("</p>");
        }
        return obj("contactPhone", obj("contact", html.toString()));
    }

    /** GET family/view_location -> {location: [{campus, latitude, longitude}]}. */
    Object location(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (SchoolData.Campus c : data.campuses) {
            out.add(obj("campus", c.name, "latitude", c.lat, "longitude", c.lng));
        }
        return obj("location", out);
    }

    /** GET family/view_campuses -> {campuses: [{campus, tel, email, address, img_path}]}. */
    Object campuses(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (SchoolData.Campus c : data.campuses) {
            out.add(obj("campus", c.name, "tel", c.phone, "email", c.email, "address", c.address,
                    "img_path", url(req, c.image)));
        }
        return obj("campuses", out);
    }

    /** POST family/save_inquiry: name, phone, email (optional), message -> {status, name, phone, email, message}. */
    Object saveInquiry(SchoolServer.Req req) {
        Map<String, Object> answer = obj("status", 0, "name", req.str("name"), "phone", req.str("phone"),
                "email", req.str("email"), "message", req.str("message"));
        if (req.missing("name") || req.missing("phone") || req.missing("message")) return answer;
        Inquiry q = new Inquiry();
        q.inquiryid = String.valueOf(data.firstpage.inquiries.size() + 1);
        q.name = req.str("name");
        q.phone = req.str("phone");
        q.email = req.missing("email") ? "" : req.str("email");
        q.message = req.str("message");
        q.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        data.firstpage.inquiries.add(q);
        answer.put("status", 1);
        answer.put("email", q.email);
        return answer;
    }

    /** GET family/view_faq?page=N -> {faq: [{faqid, question, answer}]}. */
    Object faq(SchoolServer.Req req) {
        return obj("faq", page(data.firstpage.faq, req.intParam("page", 1)));
    }

    /** GET family/view_school_news?page=N -> {news: [{title, date, description, long_description, thumbnail}]}. */
    Object news(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (News n : page(data.firstpage.news, req.intParam("page", 1))) {
            out.add(obj("title", n.title, "date", n.date, "description", n.description,
                    "long_description", n.long_description, "thumbnail", urls(req, n.thumbnail)));
        }
        return obj("news", out);
    }

    /** GET family/view_video?page=N -> {video: [{video_id, title, youtube_id}]}. */
    Object videos(SchoolServer.Req req) {
        return obj("video", page(data.firstpage.videos, req.intParam("page", 1)));
    }
}
