// Stand-in for Realm Java's io.realm.RealmObject (not the real library).
// Model classes extend it so Realm can store them; it adds no members of its own.
package io.realm;

public abstract class RealmObject {
}
