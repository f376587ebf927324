/*
 * Parses the JSON reply to an order lookup into flat string fields and condenses its error parts
 * into msgId and msg. jsonToBean reads transactionId and the top-level error pair, copies 29
 * fields from the orderLookupResponse object, and reads a second error pair from the
 * lookupErrorResponse object. It then combines the two error sources and checks transactionId to
 * set the final status. Unlike the cancellation reply, the nested error part is read only as an
 * object. print writes every field to standard output.
 */
package com.bririren.epb_applecare;

import org.json.JSONObject;

public class AppleLookUpReturn {
    /**
     * Final status: OK, FAIL, or the slash-joined error codes; msg carries the matching messages
     * or the FAIL reason.
     */
    public String msgId;
    public String msg;
    public String errorCode;
    public String errorMessage;
    /**
     * Code and message from the lookupErrorResponse object, kept apart from the top-level pair so
     * both can be reported.
     */
    public String errorCode4;
    public String errorMessage4;
    public String transactionId;

    /**
     * The fields from here down are filled only from orderLookupResponse and never feed into msgId
     * or msg.
     */
    public String agreementNumber;
    public String appleCareSalesDate;
    public String appleCareStatus;
    public String coverageDuration;
    public String createdDate;
    public String creditDate;
    public String creditMemo;
    public String customerEmailId;
    public String dateOfPurchase;
    public String deviceId;
    /**
     * Several fields keep the JSON key's exact capitalization, such as IMEI and oldDeviceID;
     * org.json matches keys case-sensitively.
     */
    public String IMEI;
    public String incidentAvailable;
    public String invoiceDate;
    public String invoiceNumber;
    public String limitedWarranty;
    public String monthlyPayment;
    public String oldDeviceID;
    public String oldIMEI;
    public String oldMEID;
    public String orderDescription;
    public String orderStatus;
    public String partDescription;
    public String partNumber;
    public String purchaseOrderNumber;
    public String serialNumber;
    public String shipTo;
    public String shipToName;
    public String soldTo;
    public String soldToName;
    

    /**
     * Every field starts empty, so a reply lacking orderLookupResponse or lookupErrorResponse
     * leaves those fields as empty strings, and the emptiness tests in jsonToBean see "" rather
     * than null.
     */
    public AppleLookUpReturn() {
        msgId                 = "";
        msg                   = "";
        transactionId         = "";
        errorCode             = "";
        errorMessage          = "";
        errorCode4            = "";
        errorMessage4         = "";
        agreementNumber       = "";
        appleCareSalesDate    = "";
        appleCareStatus       = "";
        coverageDuration      = "";
        createdDate           = "";
        creditDate            = "";
        creditMemo            = "";
        customerEmailId       = "";
        dateOfPurchase        = "";
        deviceId              = "";
        IMEI                  = "";
        incidentAvailable     = "";
        invoiceDate           = "";
        invoiceNumber         = "";
        limitedWarranty       = "";
        monthlyPayment        = "";
        oldDeviceID           = "";
        oldIMEI               = "";
        oldMEID               = "";
        orderDescription      = "";
        orderStatus           = "";
        partDescription       = "";
        partNumber            = "";
        purchaseOrderNumber   = "";
        serialNumber          = "";
        shipTo                = "";
        shipToName            = "";
        soldTo                = "";
        soldToName            = "";
    }

    /**
     * Blank input gives FAIL with "json string empty"; malformed JSON throws from the JSONObject
     * constructor. Otherwise msgId becomes the error chain, then FAIL if transactionId is empty,
     * else OK when no error code was found.
     */
    public void jsonToBean(String jsonStr) throws Exception {
        if ((jsonStr == null) || ("".equals(jsonStr.trim()))) {
            msgId   = "FAIL";
            msg     = "json string empty";
            return;
        }

        JSONObject json = new JSONObject(jsonStr);
        {
            transactionId  = Function.getJsonString(json, "transactionId");
            errorCode     = Function.getJsonString(json, "errorCode");
            errorMessage  = Function.getJsonString(json, "errorMessage");
            
            // The response block is optional; when it is absent the 29 detail fields keep their
            // prior values, so two jsonToBean calls on one instance can mix data from two replies.
            JSONObject jsonOrderLookupResponse = Function.getJSONObject(json, "orderLookupResponse");   
            if (jsonOrderLookupResponse != null){
                agreementNumber    = Function.getJsonString(jsonOrderLookupResponse, "agreementNumber");
                appleCareSalesDate = Function.getJsonString(jsonOrderLookupResponse, "appleCareSalesDate");
                appleCareStatus    = Function.getJsonString(jsonOrderLookupResponse, "appleCareStatus");
                coverageDuration   = Function.getJsonString(jsonOrderLookupResponse, "coverageDuration");
                createdDate        = Function.getJsonString(jsonOrderLookupResponse, "createdDate");
                creditDate         = Function.getJsonString(jsonOrderLookupResponse, "creditDate");
                creditMemo         = Function.getJsonString(jsonOrderLookupResponse, "creditMemo");
                customerEmailId    = Function.getJsonString(jsonOrderLookupResponse, "customerEmailId");
                dateOfPurchase     = Function.getJsonString(jsonOrderLookupResponse, "dateOfPurchase");
                deviceId           = Function.getJsonString(jsonOrderLookupResponse, "deviceId");
                IMEI               = Function.getJsonString(jsonOrderLookupResponse, "IMEI");
                incidentAvailable  = Function.getJsonString(jsonOrderLookupResponse, "incidentAvailable");
                invoiceDate        = Function.getJsonString(jsonOrderLookupResponse, "invoiceDate");
                invoiceNumber      = Function.getJsonString(jsonOrderLookupResponse, "invoiceNumber");
                limitedWarranty    = Function.getJsonString(jsonOrderLookupResponse, "limitedWarranty");
                monthlyPayment    = Function.getJsonString(jsonOrderLookupResponse, "monthlyPayment");
                oldDeviceID        = Function.getJsonString(jsonOrderLookupResponse, "oldDeviceID");
                oldIMEI            = Function.getJsonString(jsonOrderLookupResponse, "oldIMEI");
                oldMEID            = Function.getJsonString(jsonOrderLookupResponse, "oldMEID");
                orderDescription   = Function.getJsonString(jsonOrderLookupResponse, "orderDescription");
                orderStatus        = Function.getJsonString(jsonOrderLookupResponse, "orderStatus");
                partDescription    = Function.getJsonString(jsonOrderLookupResponse, "partDescription");
                partNumber         = Function.getJsonString(jsonOrderLookupResponse, "partNumber");
                purchaseOrderNumber= Function.getJsonString(jsonOrderLookupResponse, "purchaseOrderNumber");
                serialNumber       = Function.getJsonString(jsonOrderLookupResponse, "serialNumber");
                shipTo             = Function.getJsonString(jsonOrderLookupResponse, "shipTo");
                shipToName         = Function.getJsonString(jsonOrderLookupResponse, "shipToName");
                soldTo             = Function.getJsonString(jsonOrderLookupResponse, "soldTo");
                soldToName         = Function.getJsonString(jsonOrderLookupResponse, "soldToName");
            }
                
            {
                JSONObject jsonLookupErrorResponse = Function.getJSONObject(json, "lookupErrorResponse");   
                if (jsonLookupErrorResponse != null){
                    errorCode4  = Function.getJsonString(jsonLookupErrorResponse, "errorCode");
                    errorMessage4 = Function.getJsonString(jsonLookupErrorResponse, "errorMessage");
                }
            }
        }

        // With errorCode E and a lookupErrorResponse code L, msgId becomes "E/L" and msg joins the
        // two messages the same way; with only L, msgId is "L" with no slash.
        if ((errorCode != null) && (!errorCode.equals(""))) {
            msgId   = errorCode;
            msg     = errorMessage;
        } 
        if ((errorCode4 != null) && (!errorCode4.equals(""))) {
            if ((msgId == null) || (msgId.equals(""))) {
                msgId = errorCode4;
                msg = errorMessage4;
            } else {
                msgId   = msgId + "/" + errorCode4;
                msg = msg + "/" + errorMessage4;
            }
        } 
        // Runs after the merge and overwrites it: a reply carrying errors but no transactionId
        // ends as FAIL / No transactionId, though errorCode and errorCode4 still hold the codes.
        if ((transactionId == null) || (transactionId.equals(""))) {
            msgId   = "FAIL";
            msg     = "No transactionId";
            return;
        }
        // Reached only with a non-empty transactionId; an empty msgId here means neither error
        // source had a code.
        if ((msgId == null) || (msgId.equals(""))) {
            msgId = "OK";
        }        
        
    }
    
    /**
     * Dumps every field as name=value lines to standard output; fields never filled print as empty
     * text.
     */
    public void print() {
        System.out.println("msgId" + "=" + msgId);
        System.out.println("msg" + "=" + msg);

        System.out.println("transactionId" + "=" + transactionId);
        System.out.println("errorCode" + "=" + errorCode);
        System.out.println("errorMessage" + "=" + errorMessage);
        System.out.println("errorCode4" + "=" + errorCode4);
        System.out.println("errorMessage4" + "=" + errorMessage4);
        System.out.println("agreementNumber"+"="+agreementNumber);
        System.out.println("appleCareSalesDate"+"="+appleCareSalesDate);
        System.out.println("appleCareStatus"+"="+appleCareStatus);
        System.out.println("coverageDuration"+"="+coverageDuration);
        System.out.println("createdDate"+"="+createdDate);
        System.out.println("creditDate"+"="+creditDate);
        System.out.println("creditMemo"+"="+creditMemo);
        System.out.println("customerEmailId"+"="+customerEmailId);
        System.out.println("dateOfPurchase"+"="+dateOfPurchase);
        System.out.println("deviceId"+"="+deviceId);
        System.out.println("IMEI"+"="+IMEI);
        System.out.println("incidentAvailable"+"="+incidentAvailable);
        System.out.println("invoiceDate"+"="+invoiceDate);
        System.out.println("invoiceNumber"+"="+invoiceNumber);
        System.out.println("limitedWarranty"+"="+limitedWarranty);
        System.out.println("monthlyPayment"+"="+monthlyPayment);
        System.out.println("oldDeviceID"+"="+oldDeviceID);
        System.out.println("oldIMEI"+"="+oldIMEI);
        System.out.println("oldMEID"+"="+oldMEID);
        System.out.println("orderDescription"+"="+orderDescription);
        System.out.println("orderStatus"+"="+orderStatus);
        System.out.println("partDescription"+"="+partDescription);
        System.out.println("partNumber"+"="+partNumber);
        System.out.println("purchaseOrderNumber"+"="+purchaseOrderNumber);
        System.out.println("serialNumber"+"="+serialNumber);
        System.out.println("shipTo"+"="+shipTo);
        System.out.println("shipToName"+"="+shipToName);
        System.out.println("soldTo"+"="+soldTo);
        System.out.println("soldToName"+"="+soldToName);
    }
    
}
