/*
 * Empty class that declares no fields or methods.
 */
package app.message.contacts;

public class ContactsPlaceholder {
}
