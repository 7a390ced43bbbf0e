package app.live.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dolit.p2ptrans.P2PTrans;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class NetTest extends ServerTestBase {

    /**
     * Implements every callback type so one object can collect the outcome of any call here.
     * Success paths fill body, every failure path sets failed, and only the live-list failure also
     * keeps its message in error.
     */
    static class Result implements LiveListLoader.LiveCallback, DnsResolver.DnsCallback, DnsResolver.DnsErrorCallback {
        String body, error;
        boolean failed;

        public void onResult(String s) { body = s; }
        public void onFailure(String e) { error = e; failed = true; }
        public void onSuccess(String ip) { body = ip; }
        public void onFailure() { failed = true; }
        public void onError(String e) { failed = true; }

        Result done() {
            // Returns once either a body or a failure has arrived. A call that reports neither
            // leaves await to give up.
            await(() -> body != null || failed);
            return this;
        }
    }

    @Test
    public void liveListFallsBackToBackupThenFails() {
        AppConfig.live_list = base + "live/";
        assertTrue(run(cb -> LiveListLoader.loadList("1", cb)).body.contains("News One"));
        // The primary list now answers 404, so a body can only come from the backup URL.
        AppConfig.live_list = base + "gone/";
        AppConfig.live_list_backup = base + "live/";
        assertTrue(run(cb -> LiveListLoader.loadList("1", cb)).body.contains("Sports Two"));
        AppConfig.live_list_backup = base + "gone2/";
        Result r = run(cb -> LiveListLoader.loadList("1", cb));
        // With the backup gone as well, no body is set and the error carries the 404 status.
        assertNull(r.body);
        assertTrue(r.error.contains("404"));
        // Without any backup URL the load still reports a failure rather than leaving the caller
        // waiting.
        AppConfig.live_list_backup = null;
        assertTrue(run(cb -> LiveListLoader.loadList("1", cb)).failed);
    }

    @Test
    public void catchUpListsUseTheirBackups() {
        AppConfig.pkgId = "1";
        // The primary is gone, so a match proves pb_left_aws was used. pb_date is still served
        // from its primary.
        AppConfig.pb_left = base + "gone/";
        AppConfig.pb_left_aws = base + "pb/left/";
        AppConfig.pb_date = base + "pb/date/";
        assertTrue(run(cb -> LiveListLoader.loadPbLeft("1", false, cb)).body.contains("\"201\""));
        assertTrue(run(cb -> LiveListLoader.loadPbDate("1", false, cb)).body.contains("2026-12-12"));
        AppConfig.pb_date = base + "gone/";
        AppConfig.pb_date_aws = base + "pb/date/";
        assertTrue(run(cb -> LiveListLoader.loadPbDate("1", false, cb)).body.contains("2026-12-10"));
    }

    @Test
    public void encryptedAndKeyedRequests() {
        AppConfig.update = base + "update.json";
        AppConfig.resource = base + "resource.json";
        AppConfig.ad = base + "ad.json";
        assertTrue(run(LiveListLoader::checkUpdate).body.contains("\"packname\""));
        assertTrue(run(cb -> LiveListLoader.requestResource(cb, "d", "r1")).body.contains("\"rid\":\"r1\""));
        assertTrue(run(LiveListLoader::loadAds).body.contains("ads"));
        AppConfig.update = null;
        assertTrue(run(LiveListLoader::checkUpdate).failed);
    }

    @Test
    public void dnsAnswersLandInHostIps() {
        // hostIps is static and outlives each test. Clearing it means the localhost entry can only
        // come from this resolve.
        AppConfig.hostIps.clear();
        assertEquals("127.0.0.1", run(cb -> DnsResolver.resolveDomain("localhost", cb)).body);
        assertEquals("127.0.0.1", AppConfig.hostIps.get("localhost"));
        assertEquals("127.0.0.1", run(cb -> DnsResolver.resolveDomainGoogle("localhost", cb)).body);
        // Nothing listens on port 1. resolveDomain failing as well shows that it also goes through
        // googleDnsUrl.
        DnsResolver.googleDnsUrl = "http://127.0.0.1:1/resolve?name=";
        assertTrue(run(cb -> DnsResolver.resolveDomain("localhost", cb)).failed);
        assertTrue(run(cb -> DnsResolver.resolveDomainGoogle("localhost", cb)).failed);
    }

    @Test
    public void trackerGetsResolvedIpOrHost() {
        AppConfig.dl_track = "tracker.test";
        // A resolved IP is preferred over the host name and is used with http. Once the map is
        // cleared and useHttps is set, the host name is used with https.
        AppConfig.hostIps.put("tracker.test", "127.0.0.2");
        new DnsResolver().enableTracker("1");
        assertEquals("http://127.0.0.2", P2PTrans.trackerUrl);
        assertTrue(P2PTrans.trackerQuery.startsWith("mac=" + AppConfig.AppInfo.mac + "&utc="));
        assertTrue(P2PTrans.trackerQuery.endsWith("&hostmain=ten"));
        AppConfig.hostIps.clear();
        AppConfig.useHttps = true;
        new DnsResolver().enableTracker("1");
        assertEquals("https://tracker.test", P2PTrans.trackerUrl);
        // useHttps is static, so it is reset for the tests that follow.
        AppConfig.useHttps = false;
    }

    interface Call {
        void start(Result r);
    }

    /**
     * Starts the call with a fresh Result and blocks until it has finished, so each assertion
     * reads a settled outcome.
     */
    static Result run(Call call) {
        Result r = new Result();
        call.start(r);
        return r.done();
    }

    @Test
    public void queryParams() {
        // pkgId is appended to the page and filter parameters below.
        AppConfig.pkgId = "7";
        assertEquals("data=x,rid=9", QueryParams.buildResourceParam("x", "9"));
        assertEquals("source=5&param1=0&param2=0&json=1", QueryParams.buildSourceParam("5"));
        assertEquals("classid=3,speid=1,pagenum=2,pagesize=20,pkgid=7", QueryParams.buildPageParam(3, 1, 2, 20));
        assertEquals("classid=1,pagenum=1,pagesize=80,pkgid=7,regionid=5,subtitleid=0",
                QueryParams.buildFilterParam(1, 1, new int[]{5, 0}, new String[]{"regionid=", ""}));
        assertNotNull(QueryParams.getCountryCode());
    }
}
