// Stand-in for the DianJin SDK's reply listener. Not DianJin's code.
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int responseCode, T t);
}
