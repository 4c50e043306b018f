/*
 * Performs the same conversions as GsonConverter, using json-simple. toJson builds ordered maps by
 * hand, and both readers parse into a JSONObject first and then copy fields one by one. Text that
 * isn't a JSON object makes either reader return null.
 */
package raldaBex.helper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import raldaBex.pdu.CommandRequest;
import raldaBex.pdu.Response;
import raldaBex.pdu.VerifyReceipt;

/**
 * 用json-simple实现的Converter; 字段顺序与GsonConverter相同，无法解析的字符串返回null
 */
public class JsonConverter implements Converter
{
	@Override
	public String toJson(CommandRequest request)
	{
		// LinkedHashMap keeps insertion order, so the output reads method then param, with appid,
		// action and product_id inside param.
		Map<String, Object> param = new LinkedHashMap<>();
		param.put("appid", request.param.appid);
		// action is left out when null, as Gson leaves out null fields by default, while
		// product_id is always written.
		if(request.param.action != null)
		{
			param.put("action", request.param.action);
		}
		param.put("product_id", request.param.product_id);
		
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("method", request.method);
		json.put("param", param);
		return JSONValue.toJSONString(json);
	}
	
	@Override
	public Response fromJson(String jsonStrWithResponse)
	{
		JSONObject json = parse(jsonStrWithResponse);
		// A reply whose result is missing or not an object gives null, the same rule GsonConverter
		// keeps.
		if(json == null || !(json.get("result") instanceof JSONObject))
		{
			return null;
		}
		JSONObject result = (JSONObject) json.get("result");
		Response response = new Response();
		response.result = new Response.Result();
		// code and message must be strings or absent; a number in either throws
		// ClassCastException.
		response.result.code = (String) result.get("code");
		response.result.message = (String) result.get("message");
		return response;
	}
	
	@Override
	public VerifyReceipt fromJson2VerifyReceipt(String jsonStrWithResponse)
	{
		JSONObject json = parse(jsonStrWithResponse);
		if(json == null)
		{
			return null;
		}
		VerifyReceipt receipt = new VerifyReceipt();
		// status is taken only when numeric, and intValue truncates it, so 3.7 gives 3; otherwise
		// it stays 0.
		if(json.get("status") instanceof Number)
		{
			receipt.status = ((Number) json.get("status")).intValue();
		}
		receipt.detail = (String) json.get("detail");
		receipt.message = (String) json.get("message");
		return receipt;
	}
	
	private static JSONObject parse(String jsonStr)
	{
		Object json = JSONValue.parse(jsonStr);
		// JSONValue.parse returns null for text it can't parse, and top-level arrays or plain
		// values are mapped to null as well.
		return (json instanceof JSONObject) ? (JSONObject) json : null;
	}
}
