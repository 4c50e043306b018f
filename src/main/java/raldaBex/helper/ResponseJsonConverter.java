package raldaBex.helper;

import raldaBex.pdu.CommandRequest;
import raldaBex.pdu.Response;
import raldaBex.pdu.VerifyReceipt;

/**
 * JsonConverter 接口
 * 用于将Commander的命令对象转为Json字符串；用于将TStore返回的回应对象解析出来
 */
public interface ResponseJsonConverter
{
	/**
	 * 将命令对象转为Json字符串
	 * 
	 * @param request 包含命令参数的命令
	 * @return json字符串
	 */
	String toJson(CommandRequest request);
	
	/**
	 * 将回应对象解析出来
	 * 
	 * @param jsonStrWithResponse 包含回应的json字符串
	 * @return 回应对象
	 */
	Response fromJson(String jsonStrWithResponse);

	/**
	 * 将回应对象解析出来
	 *
	 * @param jsonStrWithResponse 包含回应的json字符串
	 * @return 回应对象
	 */
	VerifyReceipt fromJson2VerifyReceipt(String jsonStrWithResponse);
}
