/*
 * Builds a command packet from a method name and a Parameter that holds an app id, an optional
 * action and product ids; both classes have private constructors, so they are made only through
 * the static factories.
 */
package raldaBex.pdu;

import java.util.ArrayList;
import java.util.List;

/**
 * commander的命令请求数据包对象
 * {@link CommandRequest.Parameter}中有具体的参数信息
 */
public class CommandRequest
{
	public final String method; 
	public final Parameter param;
	
	private CommandRequest(String method, Parameter param)
	{
		this.method = method;
		this.param = param;
	}
	
	public static CommandRequest makeRequest(String method, Parameter param)
	{
		return new CommandRequest(method, param);
	}
	
	public static class Parameter
	{
		public final String appid;
		public final String action;
		public final List<String> product_id = new ArrayList<>();
		
		private Parameter(String appid, String account_key, String ... productIds)
		{
			this.appid = appid;
			this.action = account_key;
			// A null array leaves product_id empty, while null elements inside the array are still
			// added, in order.
			if(productIds!=null)
			{
				for(String pid : productIds)
				{
					this.product_id.add(pid);
				}
			}
		}

		private Parameter(String appid, String ... productIds)
		{
			this.appid = appid;
			this.action =  null;
			if(productIds!=null)
			{
				for(String pid : productIds)
				{
					this.product_id.add(pid);
				}
			}
		}
		
		/**
		 * 创建不带action的参数对象
		 * 
		 * @param appid 应用id
		 * @param productIds 商品id列表
		 * @return Parameter
		 */
		public static Parameter makeParam(String appid, String... productIds)
		{
			return new Parameter(appid, productIds);
		}

		/**
		 * With a String[] as its third argument, makeParam("a", "k", ids) picks this overload and
		 * sets action to "k", but makeParam("a", "b", "c") falls to the varargs one, giving action
		 * null and products b, c.
		 */
		public static Parameter makeParam(String appid, String accoutKey, String[] productIds)
		{
			return new Parameter(appid, accoutKey, productIds);
		}
	}
}
