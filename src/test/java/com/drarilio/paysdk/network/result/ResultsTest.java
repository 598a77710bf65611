package com.drarilio.paysdk.network.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvatia.game.leyo.ProjectRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(ProjectRunner.class)
public class ResultsTest {

    /**
     * Wraps the body in an info element with code 7 and message m. Status "1" means success.
     */
    private static boolean parse(XmlResult result, String status, String body) {
        String xml = "<info status=\"" + status + "\" code=\"7\" message=\"m\">" + body + "</info>";
        return result.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean parse(XmlResult result, String body) {
        return parse(result, "1", body);
    }

    @Test
    public void resultsParseTheirReplies() {
        SessionResult session = new RefreshSidResult();
        // sid maps to accessToken and user_id maps to userId.
        assertTrue(parse(session, "<session sid=\"s\" user_id=\"u\" nickname=\"n\"/>"));
        assertEquals("s", session.getSession().getAccessToken());
        assertEquals("u", session.getSession().getUserId());

        OrderResult2 order2 = new OrderResult2("pay_alipay");
        // For OrderResult2, order_no maps to partnerId and pay_info maps to partnerKey. For
        // OrderResult, type maps to accessToken.
        assertTrue(parse(order2, "<order order_no=\"o1\" pay_info=\"p\"/>"));
        assertEquals("o1", order2.getOrder().getPartnerId());
        assertEquals("p", order2.getOrder().getPartnerKey());
        OrderResult order = new OrderResult("x");
        assertTrue(parse(order, "<order order_no=\"o2\" type=\"t\" pay_info=\"p\"/>"));
        assertEquals("t", order.getOrder().getAccessToken());

        AcceptGiftResult gift = new AcceptGiftResult();
        // When accept_gift repeats, the last one wins, so the vcode is "b".
        assertTrue(parse(gift, "<accept_gift vcode=\"a\"/><accept_gift vcode=\"b\"/>"));
        assertEquals("b", gift.getVcode());

        BulletinResult bulletin = new BulletinResult();
        assertTrue(parse(bulletin, "<bulletin content=\"c\" type=\"2\" url=\"u\"/>"
                + "<game name=\"g\" rating=\"4.5\" category=\"k\"/>"));
        // The bulletin's type becomes its status, and the game's rating, 4.5, becomes the channel
        // discount.
        assertEquals(2, bulletin.getBulletin().getStatus());
        assertEquals(4.5f, bulletin.getBulletin().getChannel().getDiscount(), 0f);

        PaymentTypeResult types = new PaymentTypeResult();
        // show="1" enables a type and show="0" disables it.
        assertTrue(parse(types, "<payment_type><type name=\"ali\" show=\"1\"/><type name=\"card\" show=\"0\"/></payment_type>"));
        assertEquals("ali", types.getPaymentTypes().get(0).getText());
        assertTrue(types.getPaymentTypes().get(0).isEnabled());
        assertFalse(types.getPaymentTypes().get(1).isEnabled());

        NewGameServerResult servers = new NewGameServerResult();
        assertTrue(parse(servers, "<group name=\"g1\"><game name=\"a\"/></group><group name=\"g2\"><game name=\"b\"/></group>"));
        // Two groups of one game each give 4 entries, one per group element and one per game
        // element.
        assertEquals(4, servers.getServers().size());
        assertEquals(2, servers.getServers().get(3).getHeightPx());
        assertEquals(1, servers.getServers().get(3).getWidthPx());

        UpgradeResult upgrade = new UpgradeResult();
        assertTrue(parse(upgrade, "<upgrade force=\"1\" status=\"true\" download_url=\"d\"/>"));
        // force="1" leaves isLoggedIn false, while status="true" sets isVerified.
        assertFalse(upgrade.getUpgrade().isLoggedIn());
        assertTrue(upgrade.getUpgrade().isVerified());
    }

    @Test
    public void aFailingInfoStatusFailsTheParseAndKeepsCodeAndMessage() {
        StatusResult status = new StatusResult("bind_phone");
        assertTrue(parse(status, ""));
        // The same object parsed again with status 0 fails and still keeps code 7 and message m.
        assertFalse(parse(status, "0", ""));
        assertEquals("7", status.getCode());
        assertEquals("m", status.getMessage());
        // An info element with no status attribute fails the parse.
        assertFalse(new StatusResult("x").parse(new ByteArrayInputStream("<info/>".getBytes())));
        assertFalse(parse(new SessionResult(), "0", "<session sid=\"s\"/>"));
        assertFalse(parse(new OrderResult2("x"), "0", "<order order_no=\"o\"/>"));
        // auto_register stops at its register tag: a later failing info is never read
        AutoRegisterResult reg = new AutoRegisterResult();
        // The tags are wrapped in r so that a later info element can follow register.
        String xml = "<r><info status=\"1\"/><register device_id=\"d\"/><info status=\"0\"/></r>";
        assertTrue(reg.parse(new ByteArrayInputStream(xml.getBytes())));
        assertEquals("d", reg.getDeviceId());
    }

    @Test
    public void pagingAndFieldFallbacks() {
        GiftListResult gifts = new GiftListResult();
        assertTrue(parse(gifts, "<gift_list currentPage=\"x\" totalPage=\"3\">"
                + "<gift id=\"5\" name=\"n\" remain=\"\" accept=\"1\"/></gift_list>"));
        // A number that can't be read ("x", "" or missing) falls back to 0 instead of failing the
        // parse. Gift id maps to resultCode and remain maps to amount.
        assertEquals(0, gifts.getCurrentPage());
        assertEquals(3, gifts.getTotalPage());
        assertEquals(0, gifts.getTotal());
        assertEquals(5, gifts.getGifts().get(0).getResultCode());
        assertEquals(0, gifts.getGifts().get(0).getAmount());

        InfoListResult infos = new InfoListResult();
        assertTrue(parse(infos, "<info_list currentPage=\"2\" total=\"?\"><info title=\"t\" url=\"u\"/></info_list>"));
        assertEquals(2, infos.getCurrentPage());
        assertEquals(0, infos.getTotal());
        // The same fallbacks apply to info_list, and title maps to sign.
        assertEquals("t", infos.getInfos().get(0).getSign());
        // Status 0 fails the parse even with an empty body.
        assertFalse(parse(new InfoListResult(), "0", ""));

        CategoryListResult games = new CategoryListResult();
        assertTrue(parse(games, "<games totalPage=\"4\"><game name=\"g\" rating=\"3\"/></games>"));
        assertEquals(0, games.getCurrentPage());
        assertEquals(4, games.getTotalPage());
        // With no currentPage the value is 0. The game name maps to channelId.
        assertEquals("g", games.getGames().get(0).getChannelId());

        GameDetailResult detail = new GameDetailResult();
        assertTrue(parse(detail, "<game_detail name=\"g\" rating=\"bad\" desc=\"a\\nb\" intro_l_img=\"640x960\""
                + " intro_s_img=\"100X200\"/><intro_image small_url=\"s\" large_url=\"l\"/>"));
        // A rating of "bad" reads as 0.
        assertEquals(0f, detail.getGameDetail().getChannel().getDiscount(), 0f);
        // The two characters backslash and n in desc become a real newline.
        assertEquals("a\nb", detail.getGameDetail().getNotifyUrl());
        // The large image size is halved, so 640x960 gives {320, 480]. The small one is kept as
        // given, and an upper-case X separator also works, so 100X200 gives {100, 200}.
        assertArrayEquals(new int[] { 320, 480 }, detail.getGameDetail().getIconSize());
        assertArrayEquals(new int[] { 100, 200 }, detail.getGameDetail().getResolution());
        assertEquals("l", detail.getGameDetail().getItems().get(0).getItemId());
    }

    @Test
    public void entriesBeforeTheirListAndMissingRequiredFieldsFail() {
        // Each case fails: an entry outside its list element, or an element missing attributes
        // that the passing cases above carry.
        assertFalse(parse(new CategoryListResult(), "<game name=\"g\" rating=\"3\"/>"));
        assertFalse(parse(new GiftListResult(), "<gift id=\"1\"/>"));
        assertFalse(parse(new GameDetailResult(), "<intro_image small_url=\"s\"/>"));
        assertFalse(parse(new PaymentTypeResult(), "<type name=\"ali\"/>"));
        assertFalse(parse(new InfoListResult(), "<x><info title=\"t\"/></x>"));
        assertFalse(parse(new CategoryListResult(), "<games><game name=\"g\"/></games>"));
        assertFalse(parse(new BulletinResult(), "<bulletin content=\"c\"/>"));
    }

    @Test
    public void theStopFlagEndsEveryParse() {
        // Setting the stop flag before parsing makes every result type return false.
        XmlResult[] results = { new SessionResult(), new StatusResult("x"), new InfoListResult(), new OrderResult("x"),
                new OrderResult2("x"), new PaymentTypeResult(), new NewGameServerResult(), new AcceptGiftResult(),
                new AutoRegisterResult(), new BulletinResult(), new CategoryListResult(), new GameDetailResult(),
                new GiftListResult(), new UpgradeResult() };
        for (XmlResult result : results) {
            result.stop = true;
            assertFalse(result.getApiName(), parse(result, ""));
        }
        // A stopped parse fills nothing in.
        assertNull(((SessionResult) results[0]).getSession());
    }
}
