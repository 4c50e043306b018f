/*
 * Converts command requests to JSON and replies back to objects with one shared Gson instance.
 * Unparseable text comes back as null instead of throwing.
 */
package raldaBex.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import raldaBex.pdu.CommandRequest;
import raldaBex.pdu.Response;
import raldaBex.pdu.VerifyReceipt;

/**
 * 用Gson实现的Converter; 无法解析的字符串返回null
 */
public class GsonConverter implements Converter
{
	private final Gson gson = new Gson();
	
	@Override
	public String toJson(CommandRequest request)
	{
		return gson.toJson(request);
	}
	
	@Override
	public Response fromJson(String jsonStrWithResponse)
	{
		try
		{
			Response response = gson.fromJson(jsonStrWithResponse, Response.class);
			// A reply with no result object is treated as unreadable, so callers only test for
			// null.
			return (response == null || response.result == null) ? null : response;
		}
		catch (JsonParseException e)
		{
			return null;
		}
	}
	
	@Override
	public VerifyReceipt fromJson2VerifyReceipt(String jsonStrWithResponse)
	{
		try
		{
			// Any parseable object is returned here; missing fields stay null and status stays 0.
			return gson.fromJson(jsonStrWithResponse, VerifyReceipt.class);
		}
		catch (JsonParseException e)
		{
			return null;
		}
	}
}
