package com.m3839.sdk.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.ui.richtext.ExcludeInnerLineSpaceSpan;
import com.m3839.sdk.common.ui.richtext.HtmlTagHandler;
import com.m3839.sdk.common.ui.richtext.LineSpaceExtraTextView;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.PreferencesUtils;
import com.m3839.sdk.common.util.SharedDataUtil;
import com.m3839.sdk.common.util.VerifyUtils;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import org.ccil.cowan.tagsoup.Parser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonMananger.getInstance().setContext(app);
        CommonMananger.getInstance().setGameId("1001");
    }

    @Test
    public void userStateIsStoredEncodedPerGameAndReadBack() {
        SharedDataUtil.setUserState("42", "1", "tok");
        String stored = app.getSharedPreferences("hykb_login_info1001", Context.MODE_PRIVATE).getString("state", "");
        assertFalse(stored.isEmpty() || stored.contains("tok"));
        assertEquals("42", SharedDataUtil.getUserId());
        assertEquals("1", SharedDataUtil.getType());
        assertEquals("tok", SharedDataUtil.getToken());
        SharedDataUtil.setUserIdcardStatus(2);
        assertEquals(2, SharedDataUtil.getUserIdcardStatus());
        SharedDataUtil.setUserNick("玩家");
        assertEquals("玩家", SharedDataUtil.getUserNick());
        PreferencesUtils.saveValidity(app, 7);
        assertFalse("7".equals(app.getSharedPreferences("hykb_login_info1001", Context.MODE_PRIVATE).getString("validity", "")));
        assertEquals(7, PreferencesUtils.getValidity(app));

        CommonMananger.getInstance().setGameId("1002");
        assertEquals("", SharedDataUtil.getUserId());
        CommonMananger.getInstance().setGameId("1001");

        SharedDataUtil.clearCache();
        assertEquals("", SharedDataUtil.getUserId());
        assertEquals("", SharedDataUtil.getUserNick());
        assertEquals(0, PreferencesUtils.getValidity(app));
        assertEquals(0, SharedDataUtil.getUserIdcardStatus());
    }

    @Test
    public void userStateWithMissingPartsReadsEmpty() {
        SharedDataUtil.setUserState("42", "1", "");
        assertEquals("1", SharedDataUtil.getType());
        assertEquals("", SharedDataUtil.getToken());

        SharedDataUtil.clearCache();
        SharedDataUtil.setUserIdcardStatus(3);
        SharedPreferences prefs = app.getSharedPreferences("hykb_login_info1001", Context.MODE_PRIVATE);
        assertFalse(prefs.contains(""));
        assertEquals(0, SharedDataUtil.getUserIdcardStatus());
    }

    @Test
    public void logLinesGoToTheDaysFileAndOldFilesExpire() throws Exception {
        File dir = app.getExternalFilesDir("logs");
        ShadowEnvironment.setExternalStorageState(dir, Environment.MEDIA_MOUNTED);
        LogUtils.i("Pay", "started");
        LogUtils.e("Pay", "failed");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        File todays = new File(dir, app.getPackageName() + "_" + today + ".txt");
        List<String> lines = Files.readAllLines(todays.toPath(), StandardCharsets.UTF_8);
        assertTrue(lines.get(0), lines.get(0).matches("INFO \\d\\d:\\d\\d:\\d\\d Pay started"));
        assertTrue(lines.get(1), lines.get(1).matches("ERROR \\d\\d:\\d\\d:\\d\\d Pay failed"));

        File old = new File(dir, app.getPackageName() + "_20200101.txt");
        File foreign = new File(dir, "other_20200101.txt");
        long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000;
        for (File file : new File[]{old, foreign}) {
            assertTrue(file.createNewFile());
            assertTrue(file.setLastModified(fourDaysAgo));
        }
        LogUtils.clearExpired();
        long deadline = System.currentTimeMillis() + 5000;
        while (old.exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(old.exists());
        assertTrue(todays.exists());
        assertTrue(foreign.exists());
    }

    @Test
    public void responseCodesCarryTheirCodesAndTexts() {
        Object[][] expected = {
                {CommonRespCodeBean.errorParam(), -1000, "参数错误"},
                {CommonRespCodeBean.errorInitNot(), -2, "SDK未初始化"},
                {CommonRespCodeBean.errorNotLogin(), -3, "用户未登录"},
                {CommonRespCodeBean.errorPayParamGood(), -4, "商品名称不能为空"},
                {CommonRespCodeBean.errorPayParamGoodLong(), -5, "商品名称过长"},
                {CommonRespCodeBean.errorPayParamMoney(), -6, "支付金额必须大于0元"},
                {CommonRespCodeBean.errorPayParamMoneyLong(), -7, "支付金额必须小于50000元"},
                {CommonRespCodeBean.errorPayParamOrderId(), -8, "订单号不能为空"},
                {CommonRespCodeBean.errorPayParamOrderIdLong(), -9, "订单号过长"},
                {CommonRespCodeBean.errorInitMaintenance(), 1102, "退出游戏"},
                {CommonRespCodeBean.errorNetwork(), 1009, "网络异常，请检查网络后重试"},
                {CommonRespCodeBean.errorExitGame(), 2005, "已退出登录，请退出游戏"},
                {CommonRespCodeBean.errorLoginFailureByAuth(), 2001, ""},
                {CommonRespCodeBean.errorLoginFailure(), 2002, ""},
                {CommonRespCodeBean.errorLoginCancel(), 2003, ""},
                {CommonRespCodeBean.errorLoginDataException(), 2004, ""},
                {CommonRespCodeBean.errorLoginSuccess(), 100, ""},
        };
        for (Object[] row : expected) {
            CommonRespCodeBean bean = (CommonRespCodeBean) row[0];
            assertEquals(row[1], bean.code);
            assertEquals(row[2], bean.msg);
        }

        CommonMananger manager = CommonMananger.getInstance();
        manager.setNetworkBadTips("");
        manager.setNetworkBadContent(null);
        assertEquals("网络不给力", manager.getNetworkBadTips());
        assertEquals("当前网络不可用，请检查网络设置后重试", manager.getNetworkBadContent());
        manager.setNetworkBadTips("稍后再试");
        assertEquals("稍后再试", manager.getNetworkBadTips());
    }

    @Test
    public void verifySignIsTwentyFourDigestCharacters() {
        assertEquals("0173647e9171c0dff48da9fd", VerifyUtils.getVerifySign("ak", "u", "1", "ip"));
        assertEquals("055bb7b763d7faaed42d927f", VerifyUtils.getVerifySign("k", "u", "1", "v", "mine"));
    }

    @Test
    public void ajumpBecomesAClickableLinkReportingItsHref() {
        List<String> clicked = new ArrayList<>();
        HtmlTagHandler handler = new HtmlTagHandler(clicked::add);
        Spanned text = Html.fromHtml("去<ajump href=\"hykb://detail\">详情</ajump>看看<ajump>无链接</ajump>", null, handler);
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("详情", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(null);
        links[1].onClick(null);
        assertEquals("hykb://detail", clicked.get(0));
        assertNull(clicked.get(1));
    }

    @Test
    public void spanStyleColorsItsTextWhereHtmlLeavesSpansToTheHandler() throws Exception {
        // Below API 24 Html hands span tags to the handler: the parser is driven here as Html does there.
        HtmlTagHandler handler = new HtmlTagHandler(null);
        SpannableStringBuilder text = new SpannableStringBuilder();
        Parser parser = new Parser();
        parser.setContentHandler(new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts) {
                handler.handleTag(true, localName, text, parser);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                handler.handleTag(false, localName, text, parser);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                text.append(new String(ch, start, length));
            }
        });
        parser.parse(new InputSource(new StringReader(
                "<span style=\"color: RGB(255, 0, 0)\">红</span>和<span style=\"color:rgba(0,0,255,0.5)\">蓝</span>")));
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, colors.length);
        assertEquals("红", text.subSequence(text.getSpanStart(colors[0]), text.getSpanEnd(colors[0])).toString());
        assertEquals(Color.RED, colors[0].getForegroundColor());
        assertEquals(Color.argb(128, 0, 0, 255), colors[1].getForegroundColor());
    }

    @Test
    public void lineSpaceExtraTextViewSetsItsTextWithOneLineHeight() {
        LineSpaceExtraTextView view = new LineSpaceExtraTextView(app);
        view.setTextSize(20);
        view.setCustomText(Html.fromHtml("第一行<br>第二行"));
        Spanned text = (Spanned) view.getText();
        assertEquals("第一行\n第二行", text.toString());
        ExcludeInnerLineSpaceSpan[] spans = text.getSpans(0, text.length(), ExcludeInnerLineSpaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
        metrics.ascent = -40;
        metrics.descent = 12;
        spans[0].chooseHeight(text, 0, 3, 0, 0, metrics);
        assertEquals((int) view.getTextSize(), metrics.descent - metrics.ascent);
    }

    @Test
    public void encryptHelperRoundTripsAndRejectsTheWrongKey() throws Exception {
        String sealed = EncryptHelper.aesEncode("abcdefghijklmnop", "1DAB05222C5A1AEA", "{\"index\":1}");
        assertEquals("{\"index\":1}", EncryptHelper.aesDecode("abcdefghijklmnop", "1DAB05222C5A1AEA", sealed));
        assertNull(EncryptHelper.aesDecode("abcdefghijklmnop", "0000000000000000", sealed));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] opened = rsa.doFinal(Base64.getDecoder().decode(EncryptHelper.rsaEncode("key-16-chars-abc", publicKey)));
        assertEquals("key-16-chars-abc", new String(opened, StandardCharsets.UTF_8));
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        String fromServer = Base64.getEncoder().encodeToString(rsa.doFinal("reply-key".getBytes(StandardCharsets.UTF_8)));
        assertEquals("reply-key", EncryptHelper.rsaDecode(fromServer, publicKey.substring(0, 64) + "\n" + publicKey.substring(64)));

        assertEquals("5Lit5paH", EncryptHelper.b64Encode("中文"));
        assertEquals("中文", EncryptHelper.b64Decode("5Lit\n5paH"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptHelper.md5("abc"));
        assertArrayEquals(new byte[]{1, 2}, Base64.getDecoder().decode(EncryptHelper.b64Encode("\u0001\u0002")));
    }
}
