/*
 * Holds a parsed reply whose result carries a code and a message string; both converters return
 * null rather than a Response without result.
 */
package raldaBex.pdu;

/**
 * TStore回应数据包对象: {"result":{"code":...,"message":...}}
 */
public class Response
{
	public Result result;
	
	public static class Result
	{
		public String code;
		public String message;
	}
}
