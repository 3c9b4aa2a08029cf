/*
 * Evaluates one JSON condition against a table of named string variables. matchesCondition reads
 * the variable name, operation id and comparison value from the condition, finds the entry with
 * that name and applies that operation's string or numeric test. The constructor only keeps a
 * SyveBexStorage; matchesCondition is static and uses no instance state.
 */
package app.syvebex;

import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConditionMatcher
{
    public final SyveBexStorage storage;

    public ConditionMatcher(SyveBexStorage store)
    {
        this.storage = store;
    }

    /**
     * A missing "Value", "ConditionOperationId" or "ConditionVariable" key surfaces as the
     * declared JSONException before any variable is checked.
     */
    public static boolean matchesCondition(JSONObject condition, Hashtable variables) throws JSONException
    {
        boolean matched = false;
        String variableName;
        String value;
        int operationId;

        value = condition.getString("Value");
        operationId = condition.getInt("ConditionOperationId");
        variableName = condition.getJSONObject("ConditionVariable").getString("Value");

        // stays true while no variable with the condition's name has been found
        boolean missing = true;

        // Hashtable keys are unique, so at most one entry matches the name; every other iteration
        // only skips.
        Enumeration e = variables.keys();

        while (e.hasMoreElements())
        {
            String name = (String) e.nextElement();
            String localValue = (String) variables.get(name);

            if (!name.equals(variableName))
            {
                continue;
            }

            // operation 11 only asks whether the variable is absent
            if (operationId == 11)
            {
                missing = false;
                break;
            }

            boolean result;
            switch(operationId)
            {
                case 1:
                    result = localValue.equals(value);
                    break;
                case 2:
                    result = !localValue.equals(value);
                    break;
                case 3:
                    result = localValue.startsWith(value);
                    break;
                case 4:
                    result = localValue.contains(value);
                    break;
                case 5:
                    result = !localValue.contains(value);
                    break;
                case 6:
                    result = localValue.equals(value);
                    break;
                case 7:
                    result = localValue.endsWith(value);
                    break;
                case 8:
                    try
                    {
                        // Both strings are parsed as floats: variable "5" against Value "10" gives
                        // 5.0 < 10.0, so true, while a non-numeric side such as "abc" throws and
                        // yields false.
                        if (Float.valueOf(localValue) < Float.valueOf(value))
                        {
                            result = true;
                        }
                        else
                        {
                            result = false;
                        }
                    }
                    catch (Exception ex)
                    {
                        result = false;
                    }
                    break;
                case 10:
                    result = !localValue.isEmpty();
                    break;
                case 11:
                    result = localValue.isEmpty();
                    break;
                case 9:
                    try {
                        // Same parsing as operation 8 with the comparison reversed: "30" against
                        // "18" gives true.
                        if (Float.valueOf(localValue) > Float.valueOf(value)) {
                            result = true;
                        }
                        else {
                            result = false;
                        }
                    }
                    catch (Exception ex)
                    {
                        result = false;
                    }
                    break;
                default:
                    result = false;
            }

            if (result)
            {
                matched = true;
                break;
            }
        }

        // For example, operation 11 with name "email" and no "email" key leaves missing true and
        // returns true; any other operation with no matching key returns false.
        if (operationId == 11 && missing)
        {
            matched = true;
        }

        return matched;
    }
}
