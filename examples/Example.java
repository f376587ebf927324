/*
 * Fills an AppleOrder through its setters and prints the text beanToJson builds from them. It then
 * hands a fixed reply to an AppleOrderReturn, whose jsonToBean fills the fields that print writes
 * out.
 */
import com.bririren.epb_applecare.AppleOrder;
import com.bririren.epb_applecare.AppleOrderReturn;

/**
 * Builds an order request and prints its JSON body, then reads a reply text and prints its fields.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        AppleOrder order = new AppleOrder();
        order.setShipTo("0000012345");
        order.setPurchaseOrderNumber("PO-1001");
        order.setCustomerFirstName("Ann");
        order.setCustomerLastName("Lee");
        order.setDeviceId("SN123456");
        System.out.println(order.beanToJson());

        // The reply has a transactionId plus deviceEligibility and orderConfirmation blocks under
        // orderDetailsResponses, with no error keys, which is the success shape the tests read.
        String reply = "{\"transactionId\":\"T-1\",\"orderDetailsResponses\":{"
                + "\"deviceEligibility\":{\"deviceId\":\"SN123456\",\"productDescription\":\"Plan A\"},"
                + "\"orderConfirmation\":{\"agreementNumber\":\"AG-77\",\"purchaseOrderNumber\":\"PO-1001\"}}}";
        AppleOrderReturn ret = new AppleOrderReturn();
        ret.jsonToBean(reply);
        ret.print();
    }
}
