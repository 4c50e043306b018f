/*
 * Collects key=value pairs into one string joined by '&' in the order of the put calls; put
 * returns the builder, so calls chain.
 */
package raldaBex.helper;

/**
 * 将支付参数拼接为 key=value&key=value 字符串，顺序与put的顺序相同
 */
public class ParamsBuilder
{
	private final StringBuilder params = new StringBuilder();
	
	public ParamsBuilder put(String key, String value)
	{
		if(params.length() > 0)
		{
			params.append('&');
		}
		// A null value gives an empty value: put("a","1").put("b",null) builds "a=1&b=".
		params.append(key).append('=').append(value == null ? "" : value);
		return this;
	}
	
	public String build()
	{
		return params.toString();
	}
}
