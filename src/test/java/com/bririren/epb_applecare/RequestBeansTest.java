/*
 * Builds the three request beans (order, look-up, cancel order) through their setters, parses the
 * text from beanToJson with org.json, and checks where each value ends up. Each bean puts shipTo
 * inside a requestContext object, next to timeZone "-480" and langCode "en", which no test sets.
 * The unset fields the tests check come out as empty strings. A field set to null is left out of
 * the JSON entirely.
 */
package com.bririren.epb_applecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RequestBeansTest {

    @Test
    public void orderBeanToJsonNestsFieldsAndSendsDefaults() throws Exception {
        AppleOrder order = new AppleOrder();
        order.setShipTo("0000012345");
        order.setPurchaseOrderNumber("PO-1");
        order.setMRC("M");
        order.setCustomerFirstName("Ann");
        order.setZipCode("10001");
        order.setDeviceId("SN1");
        order.setHardwareDateOfPurchase("2026-01-02");
        // Setting null drops companyName from customerRequest, while fields that were never set
        // are still sent as "".
        order.setCompanyName(null);

        JSONObject json = new JSONObject(order.beanToJson());
        JSONObject context = json.getJSONObject("requestContext");
        assertEquals("0000012345", context.getString("shipTo"));
        // The test never sets these two context values, so they come from the bean itself.
        assertEquals("-480", context.getString("timeZone"));
        assertEquals("en", context.getString("langCode"));
        assertEquals("PO-1", json.getString("purchaseOrderNumber"));
        assertEquals("M", json.getString("MRC"));
        // pocLanguage "ENG" is also a bean default; emailFlag, never set, is sent as an empty
        // string.
        assertEquals("ENG", json.getString("pocLanguage"));
        assertEquals("", json.getString("emailFlag"));
        // The customer setters fill a nested customerRequest object, not top-level keys.
        JSONObject customer = json.getJSONObject("customerRequest");
        assertEquals("Ann", customer.getString("customerFirstName"));
        assertEquals("10001", customer.getString("zipCode"));
        assertFalse(customer.has("companyName"));
        // The device fields go into a deviceRequest array that holds exactly one object.
        JSONArray devices = json.getJSONArray("deviceRequest");
        assertEquals(1, devices.length());
        assertEquals("SN1", devices.getJSONObject(0).getString("deviceId"));
        assertEquals("2026-01-02", devices.getJSONObject(0).getString("hardwareDateOfPurchase"));
        // secondarySerialNumber was never set but still appears in the device object as "".
        assertEquals("", devices.getJSONObject(0).getString("secondarySerialNumber"));
    }

    @Test
    public void lookUpBeanToJson() throws Exception {
        AppleLookUp lookUp = new AppleLookUp();
        lookUp.setShipTo("0000012345");
        lookUp.setDeviceId("SN1");
        lookUp.setCustomerEmailId(null);

        JSONObject json = new JSONObject(lookUp.beanToJson());
        JSONObject context = json.getJSONObject("requestContext");
        assertEquals("0000012345", context.getString("shipTo"));
        assertEquals("-480", context.getString("timeZone"));
        assertEquals("en", context.getString("langCode"));
        assertEquals("SN1", json.getString("deviceId"));
        // purchaseOrderNumber is present as "" though never set, while customerEmailId, set to
        // null, is absent.
        assertEquals("", json.getString("purchaseOrderNumber"));
        assertFalse(json.has("customerEmailId"));
    }

    @Test
    public void cancelOrderBeanToJson() throws Exception {
        AppleCancelOrder cancel = new AppleCancelOrder();
        cancel.setShipTo("0000012345");
        cancel.setPurchaseOrderNumber("PO-1");
        cancel.setCancellationDate("2026-03-04");
        cancel.setCancelReasonCode("RC1");
        // Setting deviceId to null keeps that key out of the cancel request entirely.
        cancel.setDeviceId(null);

        JSONObject json = new JSONObject(cancel.beanToJson());
        JSONObject context = json.getJSONObject("requestContext");
        assertEquals("0000012345", context.getString("shipTo"));
        assertEquals("-480", context.getString("timeZone"));
        assertEquals("en", context.getString("langCode"));
        assertEquals("PO-1", json.getString("purchaseOrderNumber"));
        // cancellationDate is passed through as the same text, with no date formatting.
        assertEquals("2026-03-04", json.getString("cancellationDate"));
        assertEquals("RC1", json.getString("cancelReasonCode"));
        assertFalse(json.has("deviceId"));
    }
}
