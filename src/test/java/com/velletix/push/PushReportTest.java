/*
 * Registers through the PushHost rule, has its broker push a NOTIFICATION, dismisses the posted
 * notification by firing its delete intent, then checks that the reports the API collected for
 * that one message are exactly ARRIVE, IGNORE and SHOW.
 */
package com.velletix.push;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.PushApi;

import static com.velletix.push.PushHost.message;
import static org.junit.Assert.assertEquals;

/**
 * P4: the stand-in records a notification's ARRIVE and SHOW, and IGNORE once it is dismissed.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReportTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void standInRecordsArriveShowAndIgnore() throws Exception {
        PushApi.Registration device = host.register();
        // push returns the JSON it sent; the payload's memberOrderNo picks this message's reports
        // out of all of them.
        String sent = host.broker().push(device, message("NOTIFICATION", "Reported", "p4-content", ""));
        String memberOrderNo = new JSONObject(sent).getJSONObject("payload").getString("memberOrderNo");

        // Firing deleteIntent is what the system does when the user dismisses the notification.
        host.waitFor(() -> host.notification("Reported")).deleteIntent.send();

        host.waitFor(() -> actions(device, memberOrderNo).contains("IGNORE"));
        // The list is sorted, so the order reports arrived in does not matter.
        assertEquals(List.of("ARRIVE", "IGNORE", "SHOW"), actions(device, memberOrderNo));
    }

    private List<String> actions(PushApi.Registration device, String memberOrderNo) {
        // Read while holding the list's monitor; a report missing either key reads as an empty
        // string and so fails to match a non-empty id.
        synchronized (host.api().reports) {
            return host.api().reports.stream()
                    .filter(r -> device.regId.equals(r.optString("regId")) && memberOrderNo.equals(r.optString("memberOrderNo")))
                    .map(r -> r.optString("action")).sorted().collect(Collectors.toList());
        }
    }
}
