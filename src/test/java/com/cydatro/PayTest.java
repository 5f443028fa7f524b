package com.cydatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydatro.stubs.ShadowHelper;
import com.cydatro.tool.Helper;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Test;

public class PayTest extends StartedGame {
    @Test
    public void noSdkCallBeforeConsentAndSdkStartsAfterIt() {
        assertEquals(null, Helper.login());
        assertNull(Helper.getInstance().ftPay);
        assertFalse(sdk.userAgreed);
        assertEquals("1", Helper.agreement());
        assertTrue(sdk.userAgreed);
    }

    @Test
    public void loginGivesUidAndFailedLoginGivesOne() {
        Helper.agreement();
        Helper.login();
        assertEquals("mi-10086", Helper.getName2());
        sdk.loginCode = -102;
        Helper.login();
        assertEquals("1", Helper.getName2());
    }

    @Test
    public void payLogsInFirstAndIsPaidOnlyWhenTheTestSetsSuccess() {
        Helper.agreement();
        assertEquals("1", Helper.pay("3", "order-1", "sid", "host", "attach", "6", "gems"));
        MiBuyInfo buyInfo = sdk.lastBuyInfo;
        assertEquals("com.cydatro.metalsoldier.mi3", buyInfo.getProductCode());
        assertEquals("order-1", buyInfo.getCpOrderId());
        assertEquals("notifyPay(-1, 3, )", lastReceived());

        sdk.setPayCode(0);
        Helper.pay("11", "order-2", "sid", "host", "attach", "6", "gems");
        assertEquals("com.cydatro.metalsoldier.mi8", sdk.lastBuyInfo.getProductCode());
        assertEquals("notifyPay(1, 11, )", lastReceived());
        // A plain login after a purchase gives the uid and buys nothing.
        Helper.login();
        assertEquals("mi-10086", Helper.getName2());
        assertEquals(2, ShadowHelper.received.size());
    }

    @Test
    public void exitNotConfirmedLeavesTheGameRunning() {
        Helper.agreement();
        sdk.exitCode = 10002;
        Helper.exit();
        assertFalse(activity.isFinishing());
    }
}
