// Stand-in for the school's REST server (the real one cannot be had): the in-memory school data,
// loaded with Gson from seed.json. Field names are the seed's JSON keys. Add lists/fields here as
// new endpoints need them; lists are never null after load().
package schoolserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class SchoolData {

    public List<Family> families = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<SchoolClass> classes = new ArrayList<>();
    public List<Campus> campuses = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public School school = new School();
    public FirstPageApi.Data firstpage = new FirstPageApi.Data();
    public HomeApi.Data home = new HomeApi.Data();
    public MessagesApi.Data messages = new MessagesApi.Data();
    public MoneyApi.Data money = new MoneyApi.Data();

    /** What the school publishes on its first page. */
    public static class School {
        public List<String> banners = new ArrayList<>();
        public String learning_link = "";
    }

    /** A parent account; one login per family. */
    public static class Family {
        public String familyid = "", family_code = "", username = "", password = "";
        public String family_name = "", father_name = "", mother_name = "", image = "";
        public String social_workerid = "", pin = "";
        /** Set by the server: device_info text of the last successful login (opaque), and when. */
        public String device_info = "", last_login = "";
    }

    public static class Student {
        public String studentid = "", familyid = "", student_code = "", name = "", name_kh = "";
        public String gender = "", dob = "", image = "", enroll_date = "";
        public String classid = "", use_progress_report = "";
    }

    /** A class of one grade level at one campus. */
    public static class SchoolClass {
        public String classid = "", class_name = "", campusid = "";
        public String schoolid = "", schlevelid = "", grade_levelid = "";
    }

    public static class Campus {
        public String campusid = "", name = "", phone = "", email = "", address = "";
        /** Kept as text: the app parses them with toDouble(). */
        public String lat = "", lng = "";
        public String image = "";
    }

    public static class Teacher {
        public String teacher_id = "", name = "", campusid = "", type_id = "", subject = "";
        public String image = "";
        public List<String> phone = new ArrayList<>();
    }

    // ---- loading ----

    public static SchoolData load(Reader r) {
        SchoolData d = new Gson().fromJson(r, SchoolData.class);
        if (d == null) d = new SchoolData();
        if (d.families == null) d.families = new ArrayList<>();
        if (d.students == null) d.students = new ArrayList<>();
        if (d.classes == null) d.classes = new ArrayList<>();
        if (d.campuses == null) d.campuses = new ArrayList<>();
        if (d.teachers == null) d.teachers = new ArrayList<>();
        if (d.school == null) d.school = new School();
        if (d.firstpage == null) d.firstpage = new FirstPageApi.Data();
        if (d.home == null) d.home = new HomeApi.Data();
        if (d.messages == null) d.messages = new MessagesApi.Data();
        if (d.money == null) d.money = new MoneyApi.Data();
        return d;
    }

    /** Loads the class-path resource /schoolserver/seed.json. */
    public static SchoolData loadDefault() {
        InputStream in = SchoolData.class.getResourceAsStream("/schoolserver/seed.json");
        if (in == null) throw new IllegalStateException("resource /schoolserver/seed.json not found");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return load(r);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SchoolData loadFile(Path file) throws java.io.IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return load(r);
        }
    }

    // ---- look-ups (null / empty list when nothing matches) ----

    public Family familyByUsername(String username) {
        for (Family f : families) if (f.username.equals(username)) return f;
        return null;
    }

    public Family familyById(String familyid) {
        for (Family f : families) if (f.familyid.equals(familyid)) return f;
        return null;
    }

    public List<Student> studentsOf(String familyid) {
        List<Student> out = new ArrayList<>();
        for (Student s : students) if (s.familyid.equals(familyid)) out.add(s);
        return out;
    }

    public Student studentById(String studentid) {
        for (Student s : students) if (s.studentid.equals(studentid)) return s;
        return null;
    }

    public SchoolClass classById(String classid) {
        for (SchoolClass c : classes) if (c.classid.equals(classid)) return c;
        return null;
    }

    public Campus campusById(String campusid) {
        for (Campus c : campuses) if (c.campusid.equals(campusid)) return c;
        return null;
    }
}
