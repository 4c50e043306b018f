/*
 * Turns a method name and its parameters into command JSON for whole_auth_item, auth_item or
 * item_use. The parameters are wrapped in a CommandRequest and handed to whatever converter
 * ConverterFactory returns.
 */
package raldaBex.helper;

import raldaBex.pdu.CommandRequest;

/**
 * 创建Commander命令的Json字符串; productIds 是以逗号分隔的商品id列表
 */
public class CommandBuilder
{
	public String wholeAuthItem(String appid)
	{
		return toJson("whole_auth_item", CommandRequest.Parameter.makeParam(appid));
	}
	
	public String authItem(String appid, String productIds)
	{
		return toJson("auth_item", CommandRequest.Parameter.makeParam(appid, split(productIds)));
	}
	
	public String itemUse(String appid, String productIds)
	{
		return toJson("item_use", CommandRequest.Parameter.makeParam(appid, split(productIds)));
	}
	
	private static String[] split(String productIds)
	{
		// " A1 , B2,C3 " gives [A1, B2, C3]: trim drops the outer spaces and the pattern consumes
		// the spaces around each comma. An empty string gives one empty id.
		return productIds.trim().split("\\s*,\\s*");
	}
	
	private static String toJson(String method, CommandRequest.Parameter param)
	{
		return ConverterFactory.getConverter().toJson(CommandRequest.makeRequest(method, param));
	}
}
