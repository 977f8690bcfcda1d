// Stand-in for the school's REST server (the real one cannot be had): the endpoints of payment, balance, daily budget, leave requests, scores, eating report, exams and food.
package schoolserver;

final class MoneyApi {

    /** This area's part of the seed (seed.json "money"). */
    public static class Data {
    }

    private final SchoolServer server;
    private final SchoolData data;

    private MoneyApi(SchoolServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(SchoolServer server) {
        MoneyApi api = new MoneyApi(server);
    }
}
