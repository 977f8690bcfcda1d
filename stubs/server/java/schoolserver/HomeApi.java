// Stand-in for the school's REST server (the real one cannot be had): the endpoints of the parent's home (notifications, classes, learning goals, homework, timeline, gallery, schedule, password).
package schoolserver;

final class HomeApi {

    /** This area's part of the seed (seed.json "home"). */
    public static class Data {
    }

    private final SchoolServer server;
    private final SchoolData data;

    private HomeApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(SchoolServer server) {
        HomeApi api = new HomeApi(server);
    }
}
