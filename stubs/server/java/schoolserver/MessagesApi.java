// Stand-in for the school's REST server (the real one cannot be had): the endpoints of announcements, school messages, contacts, attendance and the PIN.
package schoolserver;

final class MessagesApi {

    /** This area's part of the seed (seed.json "messages"). */
    public static class Data {
    }

    private final SchoolServer server;
    private final SchoolData data;

    private MessagesApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(SchoolServer server) {
        MessagesApi api = new MessagesApi(server);
    }
}
