/*
 * Feeds reply texts to the four reply beans (order, verify order, look-up, cancel) through
 * jsonToBean and checks the public fields it fills. Each bean sets msgId to "OK" for a reply with
 * a transactionId and no errors. Null or blank text gives "FAIL" with msg "json string empty". A
 * missing transactionId gives "FAIL" with "No transactionId", but the error codes are still kept.
 * When errors are present, msgId and msg join codes and messages with "/", and the exact layout
 * differs from bean to bean.
 */
package com.bririren.epb_applecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReplyBeansTest {

    /**
     * The order and verify-order tests share this success reply; it has no error keys, so both
     * beans must report "OK".
     */
    static final String ORDER_REPLY = """
            {"transactionId":"T-1","orderDetailsResponses":{
              "deviceEligibility":{"deviceId":"SN1","productDescription":"Plan A","serialNumber":"S1"},
              "orderConfirmation":{"agreementNumber":"AG-7","purchaseOrderNumber":"PO-1"}}}""";

    // Top-level errorCode, deviceErrorResponse and orderErrorResponse in their array forms.
    static final String ARRAY_ERRORS = """
            {"transactionId":"T-2","errorCode":"E1","errorMessage":"m1",
             "orderDetailsResponses":{"deviceEligibility":{
               "deviceErrorResponse":[{"errorCode":"A","errorMessage":"a"}]}},
             "orderErrorResponse":[{"errorCode":"B","errorMessage":"b"},{"errorCode":"C","errorMessage":"c"}]}""";

    // No top-level errorCode; deviceErrorResponse and orderErrorResponse in their object forms.
    static final String OBJECT_ERRORS = """
            {"transactionId":"T-3",
             "orderDetailsResponses":{"deviceEligibility":{
               "deviceErrorResponse":{"errorCode":"D","errorMessage":"d"}}},
             "orderErrorResponse":{"errorCode":"X","errorMessage":"x"}}""";

    /**
     * Carries error codes but no transactionId, to check that the missing key decides msgId while
     * errorCode and errorCode4 are still stored.
     */
    static final String NO_TRANSACTION = """
            {"errorCode":"E1","errorMessage":"m1","orderErrorResponse":{"errorCode":"X","errorMessage":"x"}}""";

    /**
     * Runs a print method while System.out points at a buffer, and returns the captured output as
     * a list of lines.
     */
    static List<String> printed(Runnable print) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on so each println reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            print.run();
        } finally {
            // Restoring in finally puts the real System.out back for later tests even if print
            // throws.
            System.setOut(out);
        }
        // \R matches any line break, so the comparison does not depend on the platform's line
        // separator.
        return Arrays.asList(buffer.toString().split("\\R"));
    }

    @Test
    public void orderReturnReadsReply() throws Exception {
        AppleOrderReturn ret = new AppleOrderReturn();
        ret.jsonToBean(ORDER_REPLY);
        assertEquals("OK", ret.msgId);
        assertEquals("T-1", ret.transactionId);
        assertEquals("SN1", ret.deviceDeviceId);
        assertEquals("Plan A", ret.deviceProductDescription);
        assertEquals("S1", ret.deviceSerialNumber);
        assertEquals("AG-7", ret.orderAgreementNumber);
        assertEquals("PO-1", ret.orderPurchaseOrderNumber);
        List<String> lines = printed(ret::print);
        assertTrue(lines.contains("msgId=OK"));
        // "errorCode2=" with nothing after it shows that an unset error field prints as empty
        // text, not "null".
        assertTrue(lines.contains("errorCode2="));
        assertTrue(lines.contains("deviceProductDescription=Plan A"));
    }

    @Test
    public void orderReturnErrorPaths() throws Exception {
        AppleOrderReturn ret = new AppleOrderReturn();
        // A single space counts as empty, so the bean fails before any parsing.
        ret.jsonToBean(" ");
        assertEquals("FAIL", ret.msgId);
        assertEquals("json string empty", ret.msg);

        ret = new AppleOrderReturn();
        ret.jsonToBean(ARRAY_ERRORS);
        // Traced from the reply: E1 is the top-level code, A comes from deviceErrorResponse, and B
        // and C come from the orderErrorResponse array. The groups are split by doubled slashes,
        // and codes inside the array by one.
        assertEquals("E1//A//B/C", ret.msgId);
        assertEquals("m1//a//b/c", ret.msg);

        // Without a top-level errorCode this class still puts "/" before each code.
        ret = new AppleOrderReturn();
        ret.jsonToBean(OBJECT_ERRORS);
        assertEquals("/D/X", ret.msgId);
        // msg follows the same layout as msgId, with messages in place of codes.
        assertEquals("/d/x", ret.msg);

        ret = new AppleOrderReturn();
        ret.jsonToBean(NO_TRANSACTION);
        assertEquals("FAIL", ret.msgId);
        assertEquals("No transactionId", ret.msg);
        // Even on the missing-transactionId path the bean keeps the top-level errorCode, and it
        // puts the orderErrorResponse code in errorCode4.
        assertEquals("E1", ret.errorCode);
        assertEquals("X", ret.errorCode4);
    }

    @Test
    public void verifyOrderReturnReadsReply() throws Exception {
        AppleVerifyOrderReturn ret = new AppleVerifyOrderReturn();
        ret.jsonToBean(ORDER_REPLY);
        assertEquals("OK", ret.msgId);
        assertEquals("T-1", ret.transactionId);
        assertEquals("SN1", ret.deviceDeviceId);
        assertEquals("Plan A", ret.deviceProductDescription);
        assertEquals("S1", ret.deviceSerialNumber);
        List<String> lines = printed(ret::print);
        assertTrue(lines.contains("msgId=OK"));
        assertTrue(lines.contains("errorCode2="));
        assertTrue(lines.contains("deviceProductDescription=Plan A"));
    }

    @Test
    public void verifyOrderReturnErrorPaths() throws Exception {
        AppleVerifyOrderReturn ret = new AppleVerifyOrderReturn();
        // The empty string takes the same path as blank text.
        ret.jsonToBean("");
        assertEquals("FAIL", ret.msgId);
        assertEquals("json string empty", ret.msg);

        ret = new AppleVerifyOrderReturn();
        ret.jsonToBean(ARRAY_ERRORS);
        assertEquals("E1//A//B/C", ret.msgId);
        assertEquals("m1//a//b/c", ret.msg);

        ret = new AppleVerifyOrderReturn();
        ret.jsonToBean(OBJECT_ERRORS);
        // Unlike AppleOrderReturn, this bean adds no leading "/" when the top-level errorCode is
        // absent, so the same reply gives "D/X" rather than "/D/X".
        assertEquals("D/X", ret.msgId);
        assertEquals("d/x", ret.msg);

        ret = new AppleVerifyOrderReturn();
        ret.jsonToBean(NO_TRANSACTION);
        assertEquals("FAIL", ret.msgId);
        assertEquals("No transactionId", ret.msg);
        assertEquals("E1", ret.errorCode);
        assertEquals("X", ret.errorCode4);
    }

    @Test
    public void lookUpReturnReadsReply() throws Exception {
        AppleLookUpReturn ret = new AppleLookUpReturn();
        // The field names follow the reply keys, including the upper-case IMEI.
        ret.jsonToBean("""
                {"transactionId":"T-4","orderLookupResponse":{"agreementNumber":"AG-7",
                 "appleCareSalesDate":"2026-01-02","IMEI":"35-1","orderStatus":"COMPLETE","soldToName":"Shop"}}""");
        assertEquals("OK", ret.msgId);
        assertEquals("T-4", ret.transactionId);
        assertEquals("AG-7", ret.agreementNumber);
        assertEquals("2026-01-02", ret.appleCareSalesDate);
        assertEquals("35-1", ret.IMEI);
        assertEquals("COMPLETE", ret.orderStatus);
        assertEquals("Shop", ret.soldToName);
    }

    @Test
    public void lookUpReturnErrorPaths() throws Exception {
        AppleLookUpReturn ret = new AppleLookUpReturn();
        // null is handled like empty text and does not throw.
        ret.jsonToBean(null);
        assertEquals("FAIL", ret.msgId);
        assertEquals("json string empty", ret.msg);

        ret = new AppleLookUpReturn();
        ret.jsonToBean("""
                {"transactionId":"T-5","errorCode":"E1","errorMessage":"m1",
                 "lookupErrorResponse":{"errorCode":"L2","errorMessage":"m2"}}""");
        // The look-up bean joins the top-level code and the lookupErrorResponse code with a single
        // "/", not the doubled slashes of the order beans.
        assertEquals("E1/L2", ret.msgId);
        assertEquals("m1/m2", ret.msg);

        ret = new AppleLookUpReturn();
        ret.jsonToBean("""
                {"transactionId":"T-5","lookupErrorResponse":{"errorCode":"L2","errorMessage":"m2"}}""");
        // Without a top-level code only the lookupErrorResponse values remain, with no leading
        // slash.
        assertEquals("L2", ret.msgId);
        assertEquals("m2", ret.msg);

        ret = new AppleLookUpReturn();
        ret.jsonToBean("""
                {"errorCode":"E1","lookupErrorResponse":{"errorCode":"L2","errorMessage":"m2"}}""");
        assertEquals("FAIL", ret.msgId);
        assertEquals("No transactionId", ret.msg);
        assertEquals("E1", ret.errorCode);
        // Here errorCode4 holds the lookupErrorResponse code, the field the order beans fill from
        // orderErrorResponse.
        assertEquals("L2", ret.errorCode4);
    }

    @Test
    public void cancelOrderReturnReadsReply() throws Exception {
        AppleCancelOrderReturn ret = new AppleCancelOrderReturn();
        // This reply spells the key applecareSalesDate with a lower-case c, unlike the look-up
        // reply's appleCareSalesDate.
        ret.jsonToBean("""
                {"transactionId":"T-6","cancelOrderResponse":{"agreementNumber":"AG-7",
                 "applecareSalesDate":"2026-01-02","cancellationReasonCode":"RC1","serialNumber":"S1"}}""");
        assertEquals("OK", ret.msgId);
        assertEquals("T-6", ret.transactionId);
        assertEquals("AG-7", ret.agreementNumber);
        assertEquals("2026-01-02", ret.applecareSalesDate);
        assertEquals("RC1", ret.cancellationReasonCode);
        assertEquals("S1", ret.serialNumber);
    }

    @Test
    public void cancelOrderReturnErrorPaths() throws Exception {
        AppleCancelOrderReturn ret = new AppleCancelOrderReturn();
        // A lone newline is also treated as blank.
        ret.jsonToBean("\n");
        assertEquals("FAIL", ret.msgId);
        assertEquals("json string empty", ret.msg);

        ret = new AppleCancelOrderReturn();
        ret.jsonToBean(ARRAY_ERRORS);
        // The cancel bean does not read deviceErrorResponse, so ARRAY_ERRORS gives "E1//B/C" with
        // no A.
        assertEquals("E1//B/C", ret.msgId);
        assertEquals("m1//b/c", ret.msg);

        ret = new AppleCancelOrderReturn();
        ret.jsonToBean(OBJECT_ERRORS);
        // With no top-level code and the device errors skipped, only the orderErrorResponse object
        // is left, giving "X" alone.
        assertEquals("X", ret.msgId);
        assertEquals("x", ret.msg);

        ret = new AppleCancelOrderReturn();
        ret.jsonToBean(NO_TRANSACTION);
        assertEquals("FAIL", ret.msgId);
        assertEquals("No transactionId", ret.msg);
        assertEquals("E1", ret.errorCode);
        assertEquals("X", ret.errorCode4);
    }
}
