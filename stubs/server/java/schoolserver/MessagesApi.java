// Stand-in for the school's REST server (the real one cannot be had): the endpoints of announcements, school messages, contacts, attendance and the PIN.
package schoolserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.page;
import static schoolserver.SchoolServer.url;

public final class MessagesApi {

    /** This area's part of the seed (seed.json "messages"). */
    public static class Data {
        public List<Announcement> announcements = new ArrayList<>();
        public List<Chat> chats = new ArrayList<>();
        public List<TeacherType> teacher_types = new ArrayList<>();
        /** Threads between families and teachers, one record a message. */
        public List<Message> thread_messages = new ArrayList<>();
        public List<Attendance> attendance = new ArrayList<>();
        /** Stored by family/feedback. */
        public List<Feedback> feedback = new ArrayList<>();
    }

    /** campusid "" = for every campus. repeat > 1 (seed only) stands for that many weekly notices built from it. */
    public static class Announcement {
        public String announcement_id = "", title = "", desc = "", content = "", image = "", date = "", campusid = "";
        public int repeat = 0;
    }

    /** A message from the school to a family about one child ("record card"); is_read "0"/"1". */
    public static class Chat {
        public String chat_id = "", familyid = "", student_id = "", class_id = "", chater_name = "", chater_image = "";
        public String chat_date = "", short_description = "", long_description = "", is_read = "0";
    }

    public static class TeacherType {
        public String type_id = "", name = "";
    }

    /** from_family: written by the family (else by the teacher); read: a teacher's message seen by the family. */
    public static class Message {
        public String message_id = "", familyid = "", teacher_id = "", campus_id = "", title = "", message = "", reply_at = "";
        public boolean from_family, read;
    }

    /** One school day of one child: present with a check-in time, or absent (with or without permission). */
    public static class Attendance {
        public String studentid = "", classid = "", date = "", check_in = "";
        public boolean absent, permission;
    }

    public static class Feedback {
        public String familyid = "", title = "", description = "", date = "";
    }

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final SchoolData data;
    private final Data my;

    private MessagesApi(SchoolServer server) {
        this.data = server.data;
        this.my = data.messages;
        expandRepeats();
    }

    static void register(SchoolServer server) {
        MessagesApi api = new MessagesApi(server);
        server.route("family/announcement", api::announcements);
        server.route("family/get_announcement_by_id", api::announcementById);
        server.route("family/view_chat_list", api::chatList);
        server.route("family/get_chat_by_id", api::chatById);
        server.route("family/update_chat_read", api::chatRead);
        server.route("family/getcampus_by_family", api::campuses);
        server.route("family/feedback", api::feedback);
        server.route("family/gettype_teacher", api::teacherTypes);
        server.route("family/getteacher_type_teacher", api::teachersOfType);
        server.route("family/list_message", api::thread);
        server.route("family/save_message", api::saveMessage);
        server.route("family/attendence", api::attendance);
        server.route("family/getabsence", api::absence);
        server.route("family/changepin", api::changePin);
    }

    private void expandRepeats() {
        List<Announcement> all = new ArrayList<>();
        for (Announcement a : my.announcements) {
            if (a.repeat <= 1) { all.add(a); continue; }
            for (int n = 1; n <= a.repeat; n++) {
                Announcement c = new Announcement();
                c.announcement_id = a.announcement_id + "-" + n;
                c.title = a.title + " " + n;
                c.desc = a.desc;
                c.content = a.content;
                c.image = a.image;
                c.campusid = a.campusid;
                c.date = LocalDate.parse(a.date).minusWeeks(n - 1).toString();
                all.add(c);
            }
        }
        my.announcements = all;
    }

    // ---- look-ups ----

    /** Campus ids of the family's children's classes, in the children's order. */
    private Set<String> campusesOf(String familyid) {
        Set<String> out = new LinkedHashSet<>();
        for (SchoolData.Student s : data.studentsOf(familyid)) {
            SchoolData.SchoolClass c = data.classById(s.classid);
            if (c != null) out.add(c.campusid);
        }
        return out;
    }

    private SchoolData.Teacher teacher(String id) {
        for (SchoolData.Teacher t : data.teachers) if (t.teacher_id.equals(id)) return t;
        return null;
    }

    /** Teachers at the family's campuses, in seed order (FeedbackActivity picks a row by index). */
    private List<SchoolData.Teacher> teachersOf(String familyid) {
        Set<String> campuses = campusesOf(familyid);
        List<SchoolData.Teacher> out = new ArrayList<>();
        for (SchoolData.Teacher t : data.teachers) if (campuses.contains(t.campusid)) out.add(t);
        return out;
    }

    private static Map<String, Object> status(int status, String msg) {
        return obj("status", status, "msg", msg);
    }

    // ---- announcements ----

    private Map<String, Object> announcementJson(SchoolServer.Req req, Announcement a) {
        return obj("announcement_id", a.announcement_id, "title", a.title, "desc", a.desc, "content", a.content,
                "image", url(req, a.image), "date", a.date);
    }

    /** POST family/announcement: familyid, page -> {announcement: [...]}, newest first, for the family's campuses. */
    Object announcements(SchoolServer.Req req) {
        Set<String> campuses = campusesOf(req.str("familyid"));
        List<Announcement> mine = new ArrayList<>();
        if (!campuses.isEmpty()) {
            for (Announcement a : my.announcements) if (a.campusid.isEmpty() || campuses.contains(a.campusid)) mine.add(a);
        }
        mine.sort(Comparator.comparing((Announcement a) -> a.date).reversed());
        List<Object> out = new ArrayList<>();
        for (Announcement a : page(mine, req.intParam("page", 1))) out.add(announcementJson(req, a));
        return obj("announcement", out);
    }

    /** GET family/get_announcement_by_id: id -> {announcement: {...}} (one object here). */
    Object announcementById(SchoolServer.Req req) {
        for (Announcement a : my.announcements) {
            if (a.announcement_id.equals(req.str("id"))) return obj("announcement", announcementJson(req, a));
        }
        return obj("status", 0, "msg", "Announcement not found");
    }

    // ---- school messages ----

    private Map<String, Object> chatJson(SchoolServer.Req req, Chat c) {
        return obj("chat_id", c.chat_id, "chater_name", c.chater_name, "chater_image", url(req, c.chater_image),
                "chat_date", c.chat_date, "class_id", c.class_id, "student_id", c.student_id, "is_read", c.is_read,
                "short_description", c.short_description, "long_description", c.long_description, "status", 1);
    }

    /** GET family/view_chat_list: familyid, page -> {chat_lists: [...], list_message: []}, newest first. */
    Object chatList(SchoolServer.Req req) {
        List<Chat> mine = new ArrayList<>();
        for (Chat c : my.chats) if (c.familyid.equals(req.str("familyid"))) mine.add(c);
        mine.sort(Comparator.comparing((Chat c) -> c.chat_date).reversed());
        List<Object> out = new ArrayList<>();
        for (Chat c : page(mine, req.intParam("page", 1))) out.add(chatJson(req, c));
        return obj("chat_lists", out, "list_message", new ArrayList<>());
    }

    /** GET family/get_chat_by_id: id, familyid -> {chat: {...}}; only the family's own. */
    Object chatById(SchoolServer.Req req) {
        for (Chat c : my.chats) {
            if (c.chat_id.equals(req.str("id")) && c.familyid.equals(req.str("familyid"))) return obj("chat", chatJson(req, c));
        }
        return obj("status", 0, "msg", "Message not found");
    }

    /** GET family/update_chat_read: class_id, student_id, chat_id -> marks the message read. */
    Object chatRead(SchoolServer.Req req) {
        for (Chat c : my.chats) {
            if (c.chat_id.equals(req.str("chat_id")) && (req.missing("student_id") || c.student_id.equals(req.str("student_id")))) {
                c.is_read = "1";
                return obj("status", 1, "msg", "Marked as read", "chat_lists", new ArrayList<>(), "list_message", new ArrayList<>());
            }
        }
        return obj("status", 0, "msg", "Message not found", "chat_lists", new ArrayList<>(), "list_message", new ArrayList<>());
    }

    // ---- school and teacher contact ----

    /** GET family/getcampus_by_family: familyid -> {campus: [{name, campus_id, phone}]}. */
    Object campuses(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (String id : campusesOf(req.str("familyid"))) {
            SchoolData.Campus c = data.campusById(id);
            if (c != null) out.add(obj("name", c.name, "campus_id", c.campusid, "phone", c.phone));
        }
        return obj("campus", out);
    }

    /** POST family/feedback: familyid, title, description -> {status}; stored; the message is required. */
    Object feedback(SchoolServer.Req req) {
        if (data.familyById(req.str("familyid")) == null) return status(0, "Unknown family");
        if (req.str("description").isEmpty()) return status(0, "Please enter your message");
        Feedback f = new Feedback();
        f.familyid = req.str("familyid");
        f.title = req.str("title");
        f.description = req.str("description");
        f.date = LocalDateTime.now().format(MINUTE);
        my.feedback.add(f);
        return status(1, "Your message has been sent");
    }

    /** GET family/gettype_teacher: familyid -> {campus: [{name, type_id}], teacher: []}: types with a teacher at the family's campuses. */
    Object teacherTypes(SchoolServer.Req req) {
        List<SchoolData.Teacher> teachers = teachersOf(req.str("familyid"));
        List<Object> out = new ArrayList<>();
        for (TeacherType type : my.teacher_types) {
            for (SchoolData.Teacher t : teachers) {
                if (t.type_id.equals(type.type_id)) {
                    out.add(obj("name", type.name, "type_id", type.type_id));
                    break;
                }
            }
        }
        return obj("campus", out, "teacher", new ArrayList<>());
    }

    /** GET family/getteacher_type_teacher: familyid, teacher_type_id -> {campus: [], teacher: [...]}; message = unread count. */
    Object teachersOfType(SchoolServer.Req req) {
        String familyid = req.str("familyid");
        List<Object> out = new ArrayList<>();
        for (SchoolData.Teacher t : teachersOf(familyid)) {
            if (!t.type_id.equals(req.str("teacher_type_id"))) continue;
            int unread = 0;
            for (Message m : my.thread_messages) {
                if (m.familyid.equals(familyid) && m.teacher_id.equals(t.teacher_id) && !m.from_family && !m.read) unread++;
            }
            out.add(obj("name", t.name, "imgae", url(req, t.image), "message", String.valueOf(unread),
                    "teacher_id", t.teacher_id, "subject", t.subject, "campus_id", t.campusid, "familyid", familyid,
                    "phone", new ArrayList<>(t.phone)));
        }
        return obj("campus", new ArrayList<>(), "teacher", out);
    }

    private Map<String, Object> messageJson(SchoolServer.Req req, Message m) {
        String profile;
        if (m.from_family) {
            SchoolData.Family f = data.familyById(m.familyid);
            profile = f == null ? "" : f.image;
        } else {
            SchoolData.Teacher t = teacher(m.teacher_id);
            profile = t == null ? "" : t.image;
        }
        return obj("message_id", m.message_id, "message", m.message, "replyer_profile", url(req, profile),
                "reply_id", m.message_id, "reply_at", m.reply_at, "replyer_id", m.from_family ? m.familyid : m.teacher_id);
    }

    /**
     * GET family/list_message: familyid, teacher_id, page -> {chat_lists: [], list_message: [...]}. Page 1 holds the
     * newest messages oldest first (shown top to bottom); later pages hold older ones newest first (the app puts each
     * on top). Reading the thread marks the teacher's messages read.
     */
    Object thread(SchoolServer.Req req) {
        List<Message> mine = new ArrayList<>();
        for (Message m : my.thread_messages) {
            if (m.familyid.equals(req.str("familyid")) && m.teacher_id.equals(req.str("teacher_id"))) mine.add(m);
        }
        Collections.reverse(mine); // stored oldest first
        int p = req.intParam("page", 1);
        List<Message> slice = page(mine, p);
        if (p == 1) Collections.reverse(slice);
        List<Object> out = new ArrayList<>();
        for (Message m : slice) {
            if (!m.from_family) m.read = true;
            out.add(messageJson(req, m));
        }
        return obj("chat_lists", new ArrayList<>(), "list_message", out);
    }

    /** POST family/save_message: familyid, teacher_id, campus_id, message (, title) -> {status, msg, data: message}. */
    Object saveMessage(SchoolServer.Req req) {
        String familyid = req.str("familyid");
        if (data.familyById(familyid) == null) return status(0, "Unknown family");
        SchoolData.Teacher t = teacher(req.str("teacher_id"));
        if (t == null || !teachersOf(familyid).contains(t)) return status(0, "Unknown teacher");
        if (req.str("message").isEmpty()) return status(0, "Please enter your message");
        Message m = new Message();
        m.message_id = String.valueOf(9000 + my.thread_messages.size() + 1);
        m.familyid = familyid;
        m.teacher_id = t.teacher_id;
        m.campus_id = req.missing("campus_id") ? t.campusid : req.str("campus_id");
        m.title = req.str("title");
        m.message = req.str("message");
        m.reply_at = LocalDateTime.now().format(MINUTE);
        m.from_family = true;
        my.thread_messages.add(m);
        Map<String, Object> answer = status(1, "Message sent");
        answer.put("data", messageJson(req, m));
        return answer;
    }

    // ---- attendance ----

    /** GET family/attendence: familyid, date (yyyy-MM-dd) -> {AttendenceList: [...]}: the family's children that day. */
    Object attendance(SchoolServer.Req req) {
        List<Object> out = new ArrayList<>();
        for (SchoolData.Student s : data.studentsOf(req.str("familyid"))) {
            for (Attendance a : my.attendance) {
                if (!a.studentid.equals(s.studentid) || !a.date.equals(req.str("date"))) continue;
                String status = !a.absent ? a.check_in : a.permission ? "Absent (permission)" : "Absent";
                out.add(obj("studentName", s.name, "studentCardID", s.student_code, "studentStatus", status,
                        "studentProfilUrl", url(req, s.image), "attendsDate", a.date));
            }
        }
        return obj("AttendenceList", out);
    }

    /** GET family/getabsence: studentid, classid -> {absentData: {student, totals, absentList}}, oldest first. */
    Object absence(SchoolServer.Req req) {
        SchoolData.Student s = data.studentById(req.str("studentid"));
        List<Object> list = new ArrayList<>();
        int withPermission = 0;
        for (Attendance a : my.attendance) {
            if (s == null || !a.absent || !a.studentid.equals(s.studentid) || !a.classid.equals(req.str("classid"))) continue;
            if (a.permission) withPermission++;
            list.add(obj("date", a.date, "isPermission", a.permission ? 1 : 0));
        }
        return obj("absentData", obj(
                "student", obj("name", s == null ? "" : s.name, "studentCode", s == null ? "" : s.student_code),
                "totalAbsent", String.valueOf(list.size()),
                "absentWithPermission", String.valueOf(withPermission),
                "absentNoPermission", String.valueOf(list.size() - withPermission),
                "absentList", list));
    }

    // ---- PIN ----

    /** POST family/changepin: familyid, oldpin, newpin -> {status, msg}; the current PIN must match, the new one has 4 digits. */
    Object changePin(SchoolServer.Req req) {
        SchoolData.Family f = data.familyById(req.str("familyid"));
        if (f == null) return status(0, "Unknown family");
        if (!f.pin.equals(req.str("oldpin"))) return status(0, "Your current PIN is incorrect");
        if (!req.str("newpin").matches("\\d{4}")) return status(0, "The new PIN must be 4 digits");
        f.pin = req.str("newpin");
        return status(1, "Your PIN has been changed");
    }
}
