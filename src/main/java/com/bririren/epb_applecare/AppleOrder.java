/*
 * Holds the data for a new order request and serializes it with beanToJson into a nested JSON
 * body. The fields fall into four groups that map onto the JSON shape. Request context goes under
 * requestContext and order-level attributes sit at the top level. Customer details go under
 * customerRequest, and device details form the single element of the deviceRequest array. Callers
 * set fields directly or through the setters, then call beanToJson; only the constructor supplies
 * defaults.
 */
package com.bririren.epb_applecare;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppleOrder {
    /**
     * shipTo, timeZone and langCode go under requestContext, as in the other request classes.
     */
    public String shipTo;
    public String timeZone;
    public String langCode;
    public String appleCareSalesDate;
    public String pocLanguage;
    public String pocDeliveryPreference;
    public String purchaseOrderNumber;
    public String MRC;
    public String marketID;
    public String overridePocFlag;
    public String emailFlag;
    /**
     * customerFirstName through primaryPhoneNumber are written under the customerRequest object.
     */
    public String customerFirstName;
    public String customerLastName;
    public String companyName;
    public String customerEmailId;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String stateCode;
    public String countryCode;
    public String zipCode;
    public String primaryPhoneNumber;
    /**
     * These three fields describe one device and become the single element of the deviceRequest
     * array, so one instance carries exactly one device.
     */
    public String deviceId;
    public String secondarySerialNumber;
    public String hardwareDateOfPurchase;

    /**
     * Empty-string defaults keep every key present in the output; only timeZone, langCode and
     * pocLanguage start with fixed values.
     */
    public AppleOrder() {
        shipTo = "";
        timeZone  = "-480";
        langCode  = "en";
        appleCareSalesDate = "";
        pocLanguage = "ENG";
        pocDeliveryPreference = "";
        purchaseOrderNumber = "";
        MRC = "";
        marketID = "";
        overridePocFlag = "";
        emailFlag = "";
        customerFirstName = "";
        customerLastName = "";
        companyName = "";
        customerEmailId = "";
        addressLine1 = "";
        addressLine2 = "";
        city = "";
        stateCode = "";
        countryCode = "";
        zipCode = "";
        primaryPhoneNumber = "";
        deviceId = "";
        secondarySerialNumber = "";
        hardwareDateOfPurchase = "";
    }
    
    /**
     * Builds requestContext, the order attributes, customerRequest and deviceRequest; with only
     * deviceId set, the body still holds every key, most of them empty strings, and deviceRequest
     * is a one-element array.
     */
    public String beanToJson() throws Exception {
        JSONObject json = new JSONObject();
            JSONObject jsonRequestContext = new JSONObject();
                jsonRequestContext.put("shipTo", shipTo);
                jsonRequestContext.put("timeZone", timeZone);
                jsonRequestContext.put("langCode", langCode);
            json.put("requestContext", jsonRequestContext);

            json.put("appleCareSalesDate", appleCareSalesDate);
            json.put("pocLanguage", pocLanguage);
            json.put("pocDeliveryPreference", pocDeliveryPreference);
            json.put("purchaseOrderNumber", purchaseOrderNumber);
            json.put("MRC", MRC);
            json.put("marketID", marketID);
            json.put("overridePocFlag", overridePocFlag);
            json.put("emailFlag", emailFlag);
            
            JSONObject jsonCustomerRequest = new JSONObject();
                jsonCustomerRequest.put("customerFirstName", customerFirstName);
                jsonCustomerRequest.put("customerLastName", customerLastName);
                jsonCustomerRequest.put("companyName", companyName);
                jsonCustomerRequest.put("customerEmailId", customerEmailId);
                jsonCustomerRequest.put("addressLine1", addressLine1);
                jsonCustomerRequest.put("addressLine2", addressLine2);
                jsonCustomerRequest.put("city", city);
                jsonCustomerRequest.put("stateCode", stateCode);
                jsonCustomerRequest.put("countryCode", countryCode);
                // The order of these puts does not matter: a JSONObject is an unordered
                // collection, so the serialized key order is not tied to it.
                jsonCustomerRequest.put("primaryPhoneNumber", primaryPhoneNumber);
                jsonCustomerRequest.put("zipCode", zipCode);
            json.put("customerRequest", jsonCustomerRequest);
            
            // An array is used even for one device; the inner block scopes the detail object so it
            // is built and added once.
            JSONArray jsonDeviceRequest = new JSONArray();
            {
                JSONObject jsonDeviceRequestDetail = new JSONObject();
                    jsonDeviceRequestDetail.put("deviceId", deviceId);
                    jsonDeviceRequestDetail.put("secondarySerialNumber", secondarySerialNumber);
                    jsonDeviceRequestDetail.put("hardwareDateOfPurchase", hardwareDateOfPurchase);
                // JSONArray.put appends, so deviceRequest holds exactly one object per beanToJson
                // call.
                jsonDeviceRequest.put(jsonDeviceRequestDetail);
            }
            json.put("deviceRequest", jsonDeviceRequest);

        return json.toString();
    }
    
    public String getShipTo() {
        return shipTo;
    }
    
    public void setShipTo(String s) {
        shipTo = s;
    }

    public String getTimeZone() {
        return timeZone;
    }
    
    public void setTimeZone(String s) {
        timeZone = s;
    }

    public String getLangCode() {
        return langCode;
    }
    
    public void setLangCode(String s) {
        langCode = s;
    }

    public String getAppleCareSalesDate() {
        return appleCareSalesDate;
    }
    
    public void setAppleCareSalesDate(String s) {
        appleCareSalesDate = s;
    }

    public String getPocLanguage() {
        return pocLanguage;
    }
    
    public void setPocLanguage(String s) {
        pocLanguage = s;
    }

    public String getPocDeliveryPreference() {
        return pocDeliveryPreference;
    }
    
    public void setPocDeliveryPreference(String s) {
        pocDeliveryPreference = s;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    /**
     * Setters replace the field without checks; a null here makes org.json drop
     * purchaseOrderNumber from the JSON instead of writing null.
     */
    public void setPurchaseOrderNumber(String s) {
        purchaseOrderNumber = s;
    }

    public String getMRC() {
        return MRC;
    }
    
    public void setMRC(String s) {
        MRC = s;
    }

    public String getMarketID() {
        return marketID;
    }

    public void setMarketID(String s) {
        marketID = s;
    }

    public String getOverridePocFlag() {
        return overridePocFlag;
    }
    
    public void setOverridePocFlag(String s) {
        overridePocFlag = s;
    }

    public String getEmailFlag() {
        return emailFlag;
    }
    
    public void setEmailFlag(String s) {
        emailFlag = s;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }
    
    public void setCustomerFirstName(String s) {
        customerFirstName = s;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }
    
    public void setCustomerLastName(String s) {
        customerLastName = s;
    }

    public String getCompanyName() {
        return companyName;
    }
    
    public void setCompanyName(String s) {
        companyName = s;
    }

    public String getCustomerEmailId() {
        return customerEmailId;
    }
    
    public void setCustomerEmailId(String s) {
        customerEmailId = s;
    }

    public String getAddressLine1() {
        return addressLine1;
    }
    
    public void setAddressLine1(String s) {
        addressLine1 = s;
    }

    public String getAddressLine2() {
        return addressLine2;
    }
    
    public void setAddressLine2(String s) {
        addressLine2 = s;
    }

    public String getCity() {
        return city;
    }
    
    public void setCity(String s) {
        city = s;
    }

    public String getStateCode() {
        return stateCode;
    }
    
    public void setStateCode(String s) {
        stateCode = s;
    }

    public String getCountryCode() {
        return countryCode;
    }
    
    public void setCountryCode(String s) {
        countryCode = s;
    }

    public String getZipCode() {
        return zipCode;
    }
    
    public void setZipCode(String s) {
        zipCode = s;
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }
    
    public void setPrimaryPhoneNumber(String s) {
        primaryPhoneNumber = s;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String s) {
        deviceId = s;
    }

    public String getSecondarySerialNumber() {
        return secondarySerialNumber;
    }

    public void setSecondarySerialNumber(String s) {
        secondarySerialNumber = s;
    }

    public String getHardwareDateOfPurchase() {
        return hardwareDateOfPurchase;
    }

    /**
     * The value is sent exactly as given; this class imposes no date format.
     */
    public void setHardwareDateOfPurchase(String s) {
        hardwareDateOfPurchase = s;
    }
}
