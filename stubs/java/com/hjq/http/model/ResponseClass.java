/** Stand-in for hjq EasyHttp (not served by Maven Central): subclassed as ResponseClass<T>(){} to name the result type of execute(). */
package com.hjq.http.model;

public abstract class ResponseClass<T> {
}
