/*
 * Empty class that declares no fields or methods.
 */
package app.message;

public class MessageModule {
}
