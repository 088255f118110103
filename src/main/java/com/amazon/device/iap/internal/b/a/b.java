/*
 * Handles the success result of a purchase command by reading the user id, marketplace and receipt
 * JSON from the result data and the request id from the command data. If the request id is null or
 * the check on it fails, no response is built: b().d().b() is called and true is returned.
 * Otherwise the receipt's orderStatus is parsed into a PurchaseResponse, which is handed to the
 * request context. A receipt string that com.amazon.device.iap.internal.util.d.a accepts, or a
 * successful receipt that cannot be turned into a Receipt, goes to the inherited FAILED path and
 * returns false.
 */
package com.amazon.device.iap.internal.b.a;

import com.amazon.device.iap.internal.model.PurchaseResponseBuilder;
import com.amazon.device.iap.internal.model.UserDataBuilder;
import com.amazon.device.iap.internal.util.e;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.venezia.command.SuccessResult;

import java.util.Map;

import org.json.JSONObject;

public final class b extends c
{
  /**
   * Tag passed as the first argument to every e call in this class.
   */
  private static final String a = "b";

  public b(com.amazon.device.iap.internal.b.e requestContext)
  {
    super(requestContext, "1.0");
  }

  // Stores a successful consumable receipt so it can be delivered again later
  private void a(String requestId, String userId, String receiptJson)
  {
    // Any null argument returns at once, so nothing is stored.
    if (requestId == null)
      return;
    if (userId == null)
      return;
    if (receiptJson == null)
      return;
    try
    {
      JSONObject json = new JSONObject(receiptJson);
      // Only orders whose status is SUCCESSFUL are stored.
      if (PurchaseResponse.RequestStatus.safeValueOf(json.getString("orderStatus")) != PurchaseResponse.RequestStatus.SUCCESSFUL)
        return;
      // The Receipt is built here only to supply the receipt id for the call below.
      Receipt receipt = com.amazon.device.iap.internal.util.a.a(json, userId, requestId);
      com.amazon.device.iap.internal.c.a.a().a(requestId, userId, receipt.getReceiptId(), receiptJson);
      return;
    }
    catch (Throwable throwable)
    {
      e.b(a, "Error in savePendingReceipt: " + throwable);
    }
  }

  @Override
  protected boolean a(SuccessResult result)
    throws Exception
  {
    Map data = result.getData();
    e.a(a, "data: " + data);
    // The request id comes from the command data, while the other values come from the result
    // data.
    String requestId = (String)getCommandData().get("requestId");
    String userId = (String)data.get("userId");
    String marketplace = (String)data.get("marketplace");
    String receiptJson = (String)data.get("receipt");
    if (requestId != null && com.amazon.device.iap.internal.c.b.a().a(requestId))
    {
      if (!com.amazon.device.iap.internal.util.d.a(receiptJson))
      {
        Receipt receipt = null;
        // A string that is not valid JSON, or one without orderStatus, throws here and leaves this
        // method.
        JSONObject json = new JSONObject(receiptJson);
        PurchaseResponse.RequestStatus status = PurchaseResponse.RequestStatus.safeValueOf(json.getString("orderStatus"));
        // Statuses other than SUCCESSFUL are still reported below, with a null receipt.
        if (status == PurchaseResponse.RequestStatus.SUCCESSFUL)
        {
          try
          {
            receipt = com.amazon.device.iap.internal.util.a.a(json, userId, requestId);
          }
          catch (Throwable throwable)
          {
            // A SUCCESSFUL status whose receipt cannot be built is reported as FAILED.
            a(userId, marketplace, requestId, PurchaseResponse.RequestStatus.FAILED);
            return false;
          }
          if (ProductType.CONSUMABLE == receipt.getProductType())
            a(requestId, userId, receiptJson);
        }
        com.amazon.device.iap.internal.b.e requestContext = b();
        UserData userData = new UserDataBuilder().setUserId(userId).setMarketplace(marketplace).build();
        // The response takes its request id from requestContext.c(), not from the local requestId.
        PurchaseResponse response = new PurchaseResponseBuilder().setRequestId(requestContext.c()).setRequestStatus(status).setUserData(userData).setReceipt(receipt).build();
        requestContext.d().a(response);
        return true;
      }
      a(userId, marketplace, requestId, PurchaseResponse.RequestStatus.FAILED);
      return false;
    }
    b().d().b();
    return true;
  }
}
