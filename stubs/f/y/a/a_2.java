/* Stand-in for an unidentified runtime-permission library (obfuscated f.y.a): the permissions a request left denied. */
package f.y.a;

import java.util.List;

public class a_2 {
    public final List<String> a;

    public a_2(List<String> denied) {
        a = denied;
    }
}
