// Stand-in for the school's REST server (the real one cannot be had): the endpoints of the first page, the guest screens and login (news, videos, FAQ, campuses, inquiries, ...).
package schoolserver;

final class FirstPageApi {

    /** This area's part of the seed (seed.json "firstpage"). */
    public static class Data {
    }

    private final SchoolServer server;
    private final SchoolData data;

    private FirstPageApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(SchoolServer server) {
        FirstPageApi api = new FirstPageApi(server);
    }
}
