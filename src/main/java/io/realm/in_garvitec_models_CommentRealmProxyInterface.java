package io.realm;

import in.garvitec.models.Author;

/**
 * An interface which proxies access to the methods required by Realm's internal implementation. These methods
 * should never be used directly in user code, but are a consequence of how Realm implements the model classes.
 */
public interface in_garvitec_models_CommentRealmProxyInterface {
    /**
     * author links to another Author model object rather than holding a copied value.
     */
    Author realmGet$author();

    void realmSet$author(Author value);

    String realmGet$content();

    void realmSet$content(String value);

    /**
     * createdAt and date are Strings, not Date as in other models.
     */
    String realmGet$createdAt();

    void realmSet$createdAt(String value);

    String realmGet$date();

    void realmSet$date(String value);

    int realmGet$id();

    void realmSet$id(int value);

    /**
     * parentId and parentType together name the owning record.
     */
    int realmGet$parentId();

    void realmSet$parentId(int value);

    String realmGet$parentType();

    void realmSet$parentType(String value);

}
