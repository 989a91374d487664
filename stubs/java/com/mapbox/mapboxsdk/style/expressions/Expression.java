/** Stand-in for the Mapbox Maps SDK 9 (not run here): a style expression (eq, get, literal). */
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.Arrays;

/**
 * A style expression. Only the operators the app uses (eq, get, literal) are kept, and evaluate() works them
 * out against a feature as the renderer would.
 */
public class Expression {
    private final String operator;
    private final Object[] arguments;

    Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression literal(String value) {
        return new Expression("literal", value);
    }

    /** The value of this expression for the given feature (stand-in: what the renderer computes). */
    public Object evaluate(Feature feature) {
        switch (operator) {
            case "literal":
                return arguments[0];
            case "get": {
                JsonElement value = feature.getProperty((String) arguments[0]);
                if (value == null || value.isJsonNull()) return null;
                if (value.isJsonPrimitive()) {
                    JsonPrimitive p = value.getAsJsonPrimitive();
                    if (p.isBoolean()) return p.getAsBoolean();
                    if (p.isNumber()) return p.getAsDouble();
                    return p.getAsString();
                }
                return value.toString();
            }
            case "==": {
                Object a = ((Expression) arguments[0]).evaluate(feature);
                Object b = ((Expression) arguments[1]).evaluate(feature);
                if (a instanceof Number && b instanceof Number) {
                    return ((Number) a).doubleValue() == ((Number) b).doubleValue();
                }
                return a == null ? b == null : a.equals(b);
            }
            default:
                throw new IllegalStateException("unsupported expression " + operator);
        }
    }

    @Override
    public String toString() {
        return "[\"" + operator + "\", " + Arrays.toString(arguments) + "]";
    }
}
