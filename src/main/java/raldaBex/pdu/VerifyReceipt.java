/*
 * Holds a receipt-verification reply, and toString prints all three fields, as "status=0,
 * detail=null, message=null" when nothing was read.
 */
package raldaBex.pdu;

/**
 * 收据验证服务器的回应数据包对象
 */
public class VerifyReceipt
{
	public int status;
	public String detail;
	public String message;
	
	@Override
	public String toString()
	{
		return "status=" + status + ", detail=" + detail + ", message=" + message;
	}
}
