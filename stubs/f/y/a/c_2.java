/* Stand-in for an unidentified runtime-permission library (obfuscated f.y.a): the answer to a request. */
package f.y.a;

public interface c_2 {
    /** Every permission is granted. */
    void a();

    /** Some permissions are denied. */
    void a(a_2 denied);
}
