// Stand-in for the school's REST server (the real one cannot be had): the endpoints of the parent's home (notifications, classes, learning goals, homework, timeline, gallery, schedule, password).
package schoolserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.page;
import static schoolserver.SchoolServer.url;
import static schoolserver.SchoolServer.urls;

/**
 * Serves a family's home-screen endpoints from the in-memory SchoolData that register hands it,
 * routing each path to one method. The constructor runs first: it replaces null lists with empty
 * ones, expands each homework_repeat template into count copies (homework_id plus the index, title
 * formatted with it), then clears the templates, and starts nextComment past the comments already
 * seeded so new comment ids follow on. Requests then read and change that shared state directly,
 * including notification seen and read flags, a family's password, and post likes and comments,
 * with likes and comments limited to families whose children are in the post's class.
 */
public final class HomeApi {

    /** This area's part of the seed (seed.json "home"). */
    public static class Data {
        public List<Notification> notifications = new ArrayList<>();
        public List<LearningGoal> learning_goals = new ArrayList<>();
        public List<Homework> homework = new ArrayList<>();
        /** Repeated homework made in code from a template (count copies, "%d" in title numbered from 1). */
        public List<Repeat> homework_repeat = new ArrayList<>();
        public List<Post> timeline = new ArrayList<>();
        public List<Gallery> gallery = new ArrayList<>();
        public List<Lesson> schedule = new ArrayList<>();
    }

    /** One notification of a family; viewed = counted as seen (badge), isRead = opened (1). */
    public static class Notification {
        public String id = "", familyid = "", notificationType = "", notificationItemId = "";
        public String title = "", description = "", date = "";
        public int isRead;
        public boolean viewed;
    }

    /** The learning-goal report of one student on one date (HTML). */
    public static class LearningGoal {
        public String studentid = "", score_date = "", html = "";
    }

    public static class Homework {
        public String homework_id = "", classid = "", homework_date = "", homework_due_date = "";
        public String homework_title = "", homework_comment = "", homework_file_type = "", homework_file_url = "";
    }

    public static class Repeat {
        public int count;
        public Homework template = new Homework();
    }

    /** A class-activity post; likes = family ids that like it. */
    public static class Post {
        public String timeline_id = "", classid = "", poster = "", poster_image = "", description = "", date = "";
        public List<String> thumbnails = new ArrayList<>();
        public Set<String> likes = new HashSet<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String comment_id = "", familyid = "", description = "", comment_date = "";
    }

    public static class Gallery {
        public String gallery_id = "", studentid = "", title = "", description = "", date = "";
        public List<String> images = new ArrayList<>();
    }

    /** One lesson of a class on a weekday (1 = Monday ... 7 = Sunday). */
    public static class Lesson {
        public String classid = "", day = "", subject = "", from_time = "", to_time = "";
    }

    private final SchoolServer server;
    private final SchoolData data;
    private final Data home;
    private int nextComment = 1;

    private HomeApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
        this.home = data.home;
        if (home.notifications == null) home.notifications = new ArrayList<>();
        if (home.learning_goals == null) home.learning_goals = new ArrayList<>();
        if (home.homework == null) home.homework = new ArrayList<>();
        if (home.timeline == null) home.timeline = new ArrayList<>();
        if (home.gallery == null) home.gallery = new ArrayList<>();
        if (home.schedule == null) home.schedule = new ArrayList<>();
        if (home.homework_repeat != null) {
            for (Repeat r : home.homework_repeat) {
                for (int i = 1; i <= r.count; i++) {
                    Homework h = new Homework();
                    h.homework_id = r.template.homework_id + i;
                    h.classid = r.template.classid;
                    h.homework_date = r.template.homework_date;
                    h.homework_due_date = r.template.homework_due_date;
                    h.homework_title = String.format(r.template.homework_title, i);
                    h.homework_comment = r.template.homework_comment;
                    h.homework_file_type = r.template.homework_file_type;
                    h.homework_file_url = r.template.homework_file_url;
                    home.homework.add(h);
                }
            }
            home.homework_repeat = new ArrayList<>();
        }
        for (Post p : home.timeline) {
            if (p.likes == null) p.likes = new HashSet<>();
            if (p.comments == null) p.comments = new ArrayList<>();
            nextComment += p.comments.size();
        }
    }

    static void register(SchoolServer server) {
        HomeApi api = new HomeApi(server);
        server.route("family/get_notification_view_count", api::notificationCount);
        server.route("family/get_notification", api::notifications);
        server.route("family/update_notification_view", api::notificationsViewed);
        server.route("family/update_notification_read", api::notificationRead);
        server.route("family/changepassword", api::changePassword);
        server.route("family/student_class", api::studentClass);
        server.route("family/view_personal_learning_goal_detail", api::learningGoal);
        server.route("family/view_homework", api::homework);
        server.route("family/get_homework_by_id", api::homeworkById);
        server.route("family/view_timeline", api::timeline);
        server.route("family/manipulation_like", api::like);
        server.route("family/view_comment", api::comments);
        server.route("family/save_comment", api::saveComment);
        server.route("family/getchilden", api::children);
        server.route("family/view_gallery", api::gallery);
        server.route("family/getschedule", api::schedule);
    }

    // ---- notifications ----

    /** GET ?familyid -> {notification_count}: the family's notifications not yet seen in the list. */
    Object notificationCount(SchoolServer.Req req) {
        int n = 0;
        for (Notification x : home.notifications) if (x.familyid.equals(req.str("familyid")) && !x.viewed) n++;
        return obj("notification_count", n);
    }

    /** GET ?familyid -> {notifications: [...]}, newest first. */
    Object notifications(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notification x : home.notifications) {
            if (!x.familyid.equals(req.str("familyid"))) continue;
            out.add(0, obj("id", x.id, "notificationType", x.notificationType, "notificationItemId", x.notificationItemId,
                    "title", x.title, "description", x.description, "date", x.date, "isRead", x.isRead));
        }
        return obj("notifications", out);
    }

    /** GET ?familyid: every notification of the family counts as seen (the badge goes to 0). */
    Object notificationsViewed(SchoolServer.Req req) {
        if (data.familyById(req.str("familyid")) == null) return obj("status", 0, "msg", "Unknown family");
        for (Notification x : home.notifications) if (x.familyid.equals(req.str("familyid"))) x.viewed = true;
        return obj("status", 1, "msg", "Updated");
    }

    /** GET ?id: the notification is read. */
    Object notificationRead(SchoolServer.Req req) {
        for (Notification x : home.notifications) {
            if (x.id.equals(req.str("id"))) {
                x.isRead = 1;
                x.viewed = true;
                return obj("status", 1, "msg", "Updated");
            }
        }
        return obj("status", 0, "msg", "Unknown notification");
    }

    // ---- password ----

    /** POST familyid, oldpwd, newpwd -> {status, msg}; the new password is the family's login from now on. */
    Object changePassword(SchoolServer.Req req) {
        SchoolData.Family f = data.familyById(req.str("familyid"));
        if (f == null) return obj("status", 0, "msg", "Unknown family");
        if (req.missing("oldpwd") || req.missing("newpwd")) return obj("status", 0, "msg", "Please enter the passwords");
        if (!f.password.equals(req.param("oldpwd"))) return obj("status", 0, "msg", "Old password is incorrect");
        f.password = req.param("newpwd");
        return obj("status", 1, "msg", "Password changed");
    }

    // ---- children ----

    /** GET ?familyid -> {student_class: [...]}: the family's children with their class; score_date = latest goal. */
    Object studentClass(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (SchoolData.Student s : data.studentsOf(req.str("familyid"))) {
            SchoolData.SchoolClass c = classOf(s);
            String latest = "";
            for (LearningGoal g : home.learning_goals) {
                if (g.studentid.equals(s.studentid) && g.score_date.compareTo(latest) > 0) latest = g.score_date;
            }
            out.add(obj("student_image", url(req, s.image), "studentid", s.studentid, "student_name", s.name,
                    "schoolid", c.schoolid, "schlevelid", c.schlevelid, "classid", c.classid,
                    "grade_levelid", c.grade_levelid, "class_name", c.class_name, "score_date", latest,
                    "use_progress_report", s.use_progress_report));
        }
        return obj("student_class", out);
    }

    /** GET ?familyid -> {lists: [...]}: the family's children for My account and the schedule. */
    Object children(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (SchoolData.Student s : data.studentsOf(req.str("familyid"))) {
            SchoolData.SchoolClass c = classOf(s);
            out.add(obj("studentName", s.name, "studentCardID", s.student_code, "enrollDate", s.enroll_date,
                    "studentProfilUrl", url(req, s.image), "studentClass", c.class_name,
                    "studentid", s.studentid, "studentClassid", s.classid));
        }
        return obj("lists", out);
    }

    private SchoolData.SchoolClass classOf(SchoolData.Student s) {
        SchoolData.SchoolClass c = data.classById(s.classid);
        return c == null ? new SchoolData.SchoolClass() : c;
    }

    /** The student when he is in that class, else null. */
    private SchoolData.Student inClass(SchoolServer.Req req) {
        SchoolData.Student s = data.studentById(req.str("studentid"));
        return s != null && s.classid.equals(req.str("classid")) ? s : null;
    }

    // ---- learning goal ----

    /** GET ?studentid&classid&score_date... -> {list_detail: HTML}, "" when no report that day. */
    Object learningGoal(SchoolServer.Req req) {
        if (inClass(req) != null) {
            for (LearningGoal g : home.learning_goals) {
                if (g.studentid.equals(req.str("studentid")) && g.score_date.equals(req.str("score_date"))) {
                    return obj("list_detail", g.html);
                }
            }
        }
        return obj("list_detail", "");
    }

    // ---- homework ----

    /** GET ?classid&studentid&page -> {view_homework: [...]}: the class's homework, newest first, paged. */
    Object homework(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        SchoolData.Student s = inClass(req);
        if (s != null) {
            for (Homework h : home.homework) if (h.classid.equals(s.classid)) out.add(homework(req, h, s));
        }
        return obj("view_homework", page(out, req.intParam("page", 0)));
    }

    /** GET ?id -> {homework: {...}} (empty fields when unknown). */
    Object homeworkById(SchoolServer.Req req) {
        for (Homework h : home.homework) {
            if (!h.homework_id.equals(req.str("id"))) continue;
            SchoolData.Student student = null;
            for (SchoolData.Student s : data.students) if (s.classid.equals(h.classid) && student == null) student = s;
            return obj("homework", homework(req, h, student));
        }
        return obj("homework", obj());
    }

    private static Map<String, Object> homework(SchoolServer.Req req, Homework h, SchoolData.Student s) {
        return obj("homework_id", h.homework_id, "homework_date", h.homework_date, "homework_due_date", h.homework_due_date,
                "homework_title", h.homework_title, "homework_comment", h.homework_comment,
                "student_image", s == null ? "" : url(req, s.image), "homework_file_type", h.homework_file_type,
                "homework_file_url", url(req, h.homework_file_url));
    }

    // ---- timeline ----

    /** The classes of the family's children. */
    private Set<String> classesOf(String familyid) {
        Set<String> out = new HashSet<>();
        for (SchoolData.Student s : data.studentsOf(familyid)) out.add(s.classid);
        return out;
    }

    private Post post(String id) {
        for (Post p : home.timeline) if (p.timeline_id.equals(id)) return p;
        return null;
    }

    /** GET ?familyid&page -> {view_timeline: [...]}: posts of the family's children's classes, paged. */
    Object timeline(SchoolServer.Req req) {
        String familyid = req.str("familyid");
        Set<String> classes = classesOf(familyid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : home.timeline) {
            if (!classes.contains(p.classid)) continue;
            out.add(obj("timeline_id", p.timeline_id, "timeline_poster", p.poster,
                    "timeline_poster_image", url(req, p.poster_image), "timeline_description", p.description,
                    "timeline_date", p.date, "timeline_comment_count", String.valueOf(p.comments.size()),
                    "timeline_like_count", p.likes.size(), "liked_status", p.likes.contains(familyid) ? 1 : 0,
                    "timeline_thumbnail", urls(req, p.thumbnails)));
        }
        return obj("view_timeline", page(out, req.intParam("page", 0)));
    }

    /** POST timeline_id, userid (family), is_liked "1"/"0" -> {status, msg, timeline_like_count}. */
    Object like(SchoolServer.Req req) {
        Post p = post(req.str("timeline_id"));
        String familyid = req.str("userid");
        if (p == null || !classesOf(familyid).contains(p.classid)) return obj("status", 0, "msg", "Unknown post");
        if (req.str("is_liked").equals("1")) p.likes.add(familyid);
        else p.likes.remove(familyid);
        return obj("status", 1, "msg", "OK", "timeline_like_count", p.likes.size());
    }

    private Map<String, Object> comment(SchoolServer.Req req, Comment c) {
        SchoolData.Family f = data.familyById(c.familyid);
        return obj("comment_id", c.comment_id, "commenter_image", f == null ? "" : url(req, f.image),
                "commenter_name", f == null ? "" : f.family_name, "description", c.description,
                "comment_date", c.comment_date);
    }

    /** GET ?timeline_id&page -> {view_comments: [...]}, newest first, paged. */
    Object comments(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        Post p = post(req.str("timeline_id"));
        if (p != null) for (Comment c : p.comments) out.add(0, comment(req, c));
        return obj("view_comments", page(out, req.intParam("page", 0)));
    }

    /** POST timeline_id, commenter_id (family), description -> the saved comment. */
    Object saveComment(SchoolServer.Req req) {
        Post p = post(req.str("timeline_id"));
        String familyid = req.str("commenter_id");
        if (p == null || !classesOf(familyid).contains(p.classid) || req.missing("description")) {
            return obj("status", 0, "msg", "Comment not saved");
        }
        Comment c = new Comment();
        c.comment_id = "c" + nextComment++;
        c.familyid = familyid;
        c.description = req.str("description");
        c.comment_date = java.time.LocalDate.now().toString();
        p.comments.add(c);
        return comment(req, c);
    }

    // ---- gallery ----

    /** GET ?studentid -> {view_gallery: [...]}. */
    Object gallery(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Gallery g : home.gallery) {
            if (!g.studentid.equals(req.str("studentid"))) continue;
            out.add(obj("gallery_id", g.gallery_id, "gallery_title", g.title, "gallery_description", g.description,
                    "gallery_date", g.date, "galler_image", urls(req, g.images)));
        }
        return obj("view_gallery", out);
    }

    // ---- schedule ----

    /** POST studentid, classid, day (1 = Monday) -> {schedule: [...]}: the class's lessons that day. */
    Object schedule(SchoolServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        SchoolData.Student s = inClass(req);
        if (s != null) {
            for (Lesson l : home.schedule) {
                if (!l.classid.equals(s.classid) || !l.day.equals(req.str("day"))) continue;
                out.add(obj("student_code", s.student_code, "studentid", s.studentid, "student_name", s.name,
                        "student_name_kh", s.name_kh, "class_name", classOf(s).class_name, "subject", l.subject,
                        "from_time", l.from_time, "to_time", l.to_time));
            }
        }
        return obj("schedule", out);
    }
}
