// Stand-in for the KT store SDK's reply base class. Not KT's code.
package com.kt.olleh.inapp.net;

public class Response {
}
