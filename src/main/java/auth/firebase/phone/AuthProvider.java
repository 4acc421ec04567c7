/*
 * Identity providers; the only constant is Google.
 */
package auth.firebase.phone;

public enum AuthProvider {
    Google
}
