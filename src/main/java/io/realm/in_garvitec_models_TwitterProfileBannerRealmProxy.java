/*
 * Maps the banner model onto a Realm table with four nullable string columns, where iphone is the
 * primary key and cannot change once the object exists. The nested column-info type resolves
 * column keys from the live schema. Each proxy reads and writes its row through those keys, after
 * realm$injectObjectContext has filled its state from the thread's object context. The static
 * methods build rows from a JSONObject or a JsonReader stream, copy or update unmanaged objects
 * into a Realm, bulk-insert without building proxies, and make detached copies. Both the copy
 * paths and the insert paths share a caller-supplied cache, so each source object is written once
 * per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.TwitterProfileBanner;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed view of one row: every getter and setter goes to the row in proxyState rather than to
 * fields inherited from the model class.
 */
public class in_garvitec_models_TwitterProfileBannerRealmProxy extends TwitterProfileBanner
    implements RealmObjectProxy, in_garvitec_models_TwitterProfileBannerRealmProxyInterface {

  /**
   * Holds the native column key of each of the four properties, looked up once per schema so that
   * accessors need no name lookups.
   */
  static final class TwitterProfileBannerColumnInfo extends ColumnInfo {
    long iphoneColKey;
    long iphone2xColKey;
    long ipadColKey;
    long ipad2xColKey;

    @SuppressWarnings("ConstantConditions")
    TwitterProfileBannerColumnInfo(OsSchemaInfo schemaInfo) {
      // Reserves room for exactly the four columns registered below.
      super(4);
      // The lookup uses the internal class name, which must match the one used in
      // createExpectedObjectSchemaInfo and ClassNameHelper.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TwitterProfileBanner");
      // Each call maps the Java field name to the internal column name (the same here) and returns
      // that column's key in the given schema.
      this.iphoneColKey = addColumnDetails("iphone", "iphone", objectSchemaInfo);
      this.iphone2xColKey = addColumnDetails("iphone2x", "iphone2x", objectSchemaInfo);
      this.ipadColKey = addColumnDetails("ipad", "ipad", objectSchemaInfo);
      this.ipad2xColKey = addColumnDetails("ipad2x", "ipad2x", objectSchemaInfo);
    }

    @SuppressWarnings("ConstantConditions")
    TwitterProfileBannerColumnInfo(ColumnInfo src, boolean mutable) {
      // The superclass copies the shared details, and copy then fills in the four keys it does not
      // know about.
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Returns a new instance whose keys equal this one's, with mutability chosen by the caller.
      return new TwitterProfileBannerColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final TwitterProfileBannerColumnInfo src = (TwitterProfileBannerColumnInfo) rawSrc;
      final TwitterProfileBannerColumnInfo dst = (TwitterProfileBannerColumnInfo) rawDst;
      dst.iphoneColKey = src.iphoneColKey;
      dst.iphone2xColKey = src.iphone2xColKey;
      dst.ipadColKey = src.ipadColKey;
      dst.ipad2xColKey = src.ipad2xColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; until then every accessor would fail with a
   * NullPointerException.
   */
  private TwitterProfileBannerColumnInfo columnInfo;
  /**
   * Bundles the owning Realm, the row, the default-value flag and the excluded fields for this
   * proxy.
   */
  private ProxyState<TwitterProfileBanner> proxyState;

  in_garvitec_models_TwitterProfileBannerRealmProxy() {
    // Marks construction done, so later setter calls take the managed path instead of the
    // under-construction branch.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The state is injected at most once, so a second call leaves the row binding unchanged.
    if (this.proxyState != null) {
      return;
    }

    // The thread-local context must have been set by the caller (see newProxyInstance) before the
    // proxy is constructed, because realm, row and column info all come from it here.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (TwitterProfileBannerColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<TwitterProfileBanner>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setter calls made while the object is under construction write
    // default values or are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$iphone() {
    // Throws if the Realm is closed or used on the wrong thread before the row is touched; a null
    // column comes back as null.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iphoneColKey);
  }

  public void realmSet$iphone(String value) {
    // During construction the row already holds the primary key it was created with, so the value
    // is dropped quietly.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // After construction any call, even with the same value, ends in a RealmException once the
    // Realm has been checked.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'iphone' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$iphone2x() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iphone2xColKey);
  }

  public void realmSet$iphone2x(String value) {
    if (proxyState.isUnderConstruction()) {
      // With default values turned off, as newProxyInstance and the update lookups do, values set
      // during construction never reach the row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks the write as a default value rather than an explicit user
        // change.
        row.getTable().setNull(columnInfo.iphone2xColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.iphone2xColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    // The Realm check comes first, so writes on a closed or wrong-thread Realm throw before the
    // row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // The column is nullable, so null clears the value instead of being rejected.
      proxyState.getRow$realm().setNull(columnInfo.iphone2xColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.iphone2xColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$ipad() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipadColKey);
  }

  /**
   * Follows the same construction and null rules as realmSet$iphone2x, but on the ipad column.
   */
  public void realmSet$ipad(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ipadColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.ipadColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ipadColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.ipadColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$ipad2x() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipad2xColKey);
  }

  /**
   * Follows the same construction and null rules as realmSet$iphone2x, but on the ipad2x column.
   */
  public void realmSet$ipad2x(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ipad2xColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.ipad2xColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ipad2xColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.ipad2xColKey, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for four persisted properties and no computed ones, matching the four properties added
    // below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TwitterProfileBanner", false, 4, 0);
    // Only iphone is flagged as the primary key, and none of the four columns is marked required,
    // so every column accepts null.
    builder.addPersistedProperty(NO_ALIAS, "iphone", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty(NO_ALIAS, "iphone2x", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "ipad", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "ipad2x", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * This is the schema the model is expected to have, built when the class loaded and not read
   * from any open Realm.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Called with the live schema, so the returned keys match the tables of that schema.
   */
  public static TwitterProfileBannerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TwitterProfileBannerColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "TwitterProfileBanner";
  }

  /**
   * Exposes the internal table name as a constant, the same string used in the schema lookups
   * above.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "TwitterProfileBanner";
  }

  /**
   * Returns the existing object when update is true and a row with the same iphone value exists;
   * otherwise it creates one, and then writes only the keys present in the JSON. For example, with
   * update set and {"iphone":"a","ipad":null} where row "a" exists, that row is reused, ipad is
   * cleared and iphone2x and ipad2x keep their values.
   */
  @SuppressWarnings("cast")
  public static TwitterProfileBanner createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded, so every column takes part in creation.
    final List<String> excludeFields = Collections.<String> emptyList();
    TwitterProfileBanner obj = null;
    // An update looks for a row whose primary key equals the JSON value; a JSON null matches a row
    // whose key is null.
    if (update) {
      Table table = realm.getTable(TwitterProfileBanner.class);
      TwitterProfileBannerColumnInfo columnInfo = (TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class);
      long pkColumnKey = columnInfo.iphoneColKey;
      long colIndex = Table.NO_MATCH;
      if (json.isNull("iphone")) {
        colIndex = table.findFirstNull(pkColumnKey);
      } else {
        colIndex = table.findFirstString(pkColumnKey, json.getString("iphone"));
      }
      // The variable holds the key of the matching row, not a column index; NO_MATCH falls through
      // to creation below.
      if (colIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Wraps the existing row with default values turned off, and the finally block clears
          // the thread context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(TwitterProfileBanner.class), false, Collections.<String> emptyList());
          obj = new io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched, so a new row is created with the JSON's
    // primary key value, or with null if the JSON holds null.
    if (obj == null) {
      if (json.has("iphone")) {
        if (json.isNull("iphone")) {
          obj = (io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy) realm.createObjectInternal(TwitterProfileBanner.class, null, true, excludeFields);
        } else {
          obj = (io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy) realm.createObjectInternal(TwitterProfileBanner.class, json.getString("iphone"), true, excludeFields);
        }
      } else {
        // Creation needs the key up front, so a JSON object without "iphone" fails before any row
        // is made.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'iphone'.");
      }
    }
    final in_garvitec_models_TwitterProfileBannerRealmProxyInterface objProxy = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) obj;
    // A missing key leaves the column as it is, while an explicit JSON null clears it.
    if (json.has("iphone2x")) {
      if (json.isNull("iphone2x")) {
        objProxy.realmSet$iphone2x(null);
      } else {
        objProxy.realmSet$iphone2x((String) json.getString("iphone2x"));
      }
    }
    if (json.has("ipad")) {
      if (json.isNull("ipad")) {
        objProxy.realmSet$ipad(null);
      } else {
        objProxy.realmSet$ipad((String) json.getString("ipad"));
      }
    }
    if (json.has("ipad2x")) {
      if (json.isNull("ipad2x")) {
        objProxy.realmSet$ipad2x(null);
      } else {
        objProxy.realmSet$ipad2x((String) json.getString("ipad2x"));
      }
    }
    return obj;
  }

  /**
   * Reads the stream into a new unmanaged object, then hands it to copyToRealmOrUpdate, so a row
   * with the same primary key is updated rather than duplicated.
   */
  @SuppressWarnings("cast")
  public static TwitterProfileBanner createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final TwitterProfileBanner obj = new TwitterProfileBanner();
    final in_garvitec_models_TwitterProfileBannerRealmProxyInterface objProxy = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) obj;
    // Records whether the key appeared at all; an explicit null still counts as found.
    boolean iphoneFoundInJson = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("iphone")) {
        // A null token must be consumed with skipValue before moving on, or the reader would stay
        // on it.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$iphone((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$iphone(null);
        }
        iphoneFoundInJson = true;
      } else if (name.equals("iphone2x")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$iphone2x((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$iphone2x(null);
        }
      } else if (name.equals("ipad")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ipad((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$ipad(null);
        }
      } else if (name.equals("ipad2x")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ipad2x((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$ipad2x(null);
        }
      } else {
        // Unknown property names are skipped, value included, so extra JSON fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // This check runs only after the whole object is read, so a stream without "iphone" is fully
    // consumed before the exception.
    if (!iphoneFoundInJson) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'iphone'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy by setting the thread-local object context just long
   * enough for the constructor to pick it up.
   */
  static in_garvitec_models_TwitterProfileBannerRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Default values are turned off, so setter calls made while the object is being built do not
    // overwrite the row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(TwitterProfileBanner.class), false, Collections.<String>emptyList());
    io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy obj = new io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy();
    // The context is cleared so that a later, unrelated proxy construction cannot pick up this
    // row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object itself if it is already managed by a Realm at the same path, otherwise a
   * proxy for a row that is updated or newly created. The cache maps each source object to its
   * result, so the same source in one call yields one row.
   */
  public static TwitterProfileBanner copyOrUpdate(Realm realm, TwitterProfileBannerColumnInfo columnInfo, TwitterProfileBanner object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Objects managed on another thread are rejected before any path comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The object already lives in this Realm file, so no copy is made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TwitterProfileBanner) cachedRealmObject;
    }

    TwitterProfileBanner realmObject = null;
    // Drops to false when update is requested but no row has the same key, which sends the object
    // to copy and makes a new row.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(TwitterProfileBanner.class);
      long pkColumnKey = columnInfo.iphoneColKey;
      String value = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      // The variable holds an object key; a null primary key matches a row whose key is null.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The existing row is wrapped with default values off, and the finally block clears the
          // context even if construction fails.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy();
          // The cache is filled before update runs, so later lookups of the same source object in
          // this call find the managed proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // For example, with update true and an existing row "a", the row is overwritten through
    // update; with no such row, or with update false, copy creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static TwitterProfileBanner copy(Realm realm, TwitterProfileBannerColumnInfo columnInfo, TwitterProfileBanner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already copied earlier in this call returns the same managed object rather than
    // creating a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TwitterProfileBanner) cachedRealmObject;
    }

    in_garvitec_models_TwitterProfileBannerRealmProxyInterface realmObjectSource = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) newObject;

    Table table = realm.getTable(TwitterProfileBanner.class);
    // The builder gathers all values first and creates the object with them in one step, applying
    // the given import flags.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.iphoneColKey, realmObjectSource.realmGet$iphone());
    builder.addString(columnInfo.iphone2xColKey, realmObjectSource.realmGet$iphone2x());
    builder.addString(columnInfo.ipadColKey, realmObjectSource.realmGet$ipad());
    builder.addString(columnInfo.ipad2xColKey, realmObjectSource.realmGet$ipad2x());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    // The new row is wrapped with default values off, so the proxy constructor does not overwrite
    // what the builder wrote.
    io.realm.in_garvitec_models_TwitterProfileBannerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Recorded so that later references to the same source object in this call reuse this copy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes one object directly through native table calls without creating a proxy, and returns
   * the new row's object key; an existing row with the same primary key is an error.
   */
  public static long insert(Realm realm, TwitterProfileBanner object, Map<RealmModel,Long> cache) {
    // A live object already in this Realm file needs no row, so its own key is returned as it is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(TwitterProfileBanner.class);
    long tableNativePtr = table.getNativePtr();
    TwitterProfileBannerColumnInfo columnInfo = (TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class);
    long pkColumnKey = columnInfo.iphoneColKey;
    String primaryKeyValue = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Only a free primary key gets a new row; a null key is allowed, but only one row may hold it.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // A second object with the same key, null included, throws here, before any other field is
      // written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row key is cached before the field writes so that callers can look it up.
    cache.put(object, rowIndex);
    String realmGet$iphone2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone2x();
    // Null fields are skipped, so a new row keeps the column's initial value for them instead of
    // receiving an explicit null.
    if (realmGet$iphone2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
    }
    String realmGet$ipad = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad();
    if (realmGet$ipad != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
    }
    String realmGet$ipad2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad2x();
    if (realmGet$ipad2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
    }
    return rowIndex;
  }

  /**
   * Runs the same steps as the single-object insert for each element, resolving the table, column
   * info and key column once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(TwitterProfileBanner.class);
    long tableNativePtr = table.getNativePtr();
    TwitterProfileBannerColumnInfo columnInfo = (TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class);
    long pkColumnKey = columnInfo.iphoneColKey;
    TwitterProfileBanner object = null;
    while (objects.hasNext()) {
      object = (TwitterProfileBanner) objects.next();
      // Objects already in the cache, from earlier in this batch or from the caller, are not
      // written again.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // Managed objects in the same Realm file only record their existing key and write
          // nothing.
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$iphone2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone2x();
        if (realmGet$iphone2x != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
        }
        String realmGet$ipad = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad();
        if (realmGet$ipad != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
        }
        String realmGet$ipad2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad2x();
        if (realmGet$ipad2x != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
        }
      }
    }
  }

  /**
   * Like insert, but a row with the same primary key is overwritten instead of causing an error,
   * and the returned key is that of the found or new row.
   */
  public static long insertOrUpdate(Realm realm, TwitterProfileBanner object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(TwitterProfileBanner.class);
    long tableNativePtr = table.getNativePtr();
    TwitterProfileBannerColumnInfo columnInfo = (TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class);
    long pkColumnKey = columnInfo.iphoneColKey;
    String primaryKeyValue = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // When a row with the key exists it is reused as it is; only a missing key leads to a new row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // The row key is cached before the field writes, as in insert.
    cache.put(object, rowIndex);
    String realmGet$iphone2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone2x();
    if (realmGet$iphone2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
    } else {
      // Unlike insert, a null field is written as an explicit null, so an existing row loses its
      // old value; for example, a source with ipad null clears ipad on the stored row.
      Table.nativeSetNull(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, false);
    }
    String realmGet$ipad = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad();
    if (realmGet$ipad != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ipadColKey, rowIndex, false);
    }
    String realmGet$ipad2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad2x();
    if (realmGet$ipad2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * The batch form of insertOrUpdate, with one table and schema lookup shared by every element and
   * the same overwrite-with-null rule.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(TwitterProfileBanner.class);
    long tableNativePtr = table.getNativePtr();
    TwitterProfileBannerColumnInfo columnInfo = (TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class);
    long pkColumnKey = columnInfo.iphoneColKey;
    TwitterProfileBanner object = null;
    while (objects.hasNext()) {
      object = (TwitterProfileBanner) objects.next();
      // Elements already cached are skipped, so a source object repeated in the iterator is
      // written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$iphone2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$iphone2x();
        if (realmGet$iphone2x != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, false);
        }
        String realmGet$ipad = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad();
        if (realmGet$ipad != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ipadColKey, rowIndex, false);
        }
        String realmGet$ipad2x = ((in_garvitec_models_TwitterProfileBannerRealmProxyInterface) object).realmGet$ipad2x();
        if (realmGet$ipad2x != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, reusing copies through the cache keyed by the
   * source object. The depth bound limits how far copying goes; for example, with maxDepth 0 a
   * call at depth 0 copies the object and a call at depth 1 returns null.
   */
  public static TwitterProfileBanner createDetachedCopy(TwitterProfileBanner realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A null source or a depth beyond the limit yields null instead of a copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Each cache entry keeps the copy together with the smallest depth at which it was filled.
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    TwitterProfileBanner unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TwitterProfileBanner();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy already filled at the same or a smaller depth is returned as is; for example, an
      // entry stored at depth 2 that is reached again at depth 3 is returned unchanged.
      if (currentDepth >= cachedObject.minDepth) {
        return (TwitterProfileBanner)cachedObject.object;
      }
      // Reached at a smaller depth than before, for example at depth 1 after depth 2, the same
      // copy is filled again and its minimum depth lowered to 1.
      unmanagedObject = (TwitterProfileBanner)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    in_garvitec_models_TwitterProfileBannerRealmProxyInterface unmanagedCopy = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) unmanagedObject;
    in_garvitec_models_TwitterProfileBannerRealmProxyInterface realmSource = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedCopy.realmSet$iphone(realmSource.realmGet$iphone());
    unmanagedCopy.realmSet$iphone2x(realmSource.realmGet$iphone2x());
    unmanagedCopy.realmSet$ipad(realmSource.realmGet$ipad());
    unmanagedCopy.realmSet$ipad2x(realmSource.realmGet$ipad2x());

    return unmanagedObject;
  }

  /**
   * Overwrites the managed realmObject's row with every field of newObject, the primary key
   * included, and returns realmObject itself rather than a new proxy.
   */
  static TwitterProfileBanner update(Realm realm, TwitterProfileBannerColumnInfo columnInfo, TwitterProfileBanner realmObject, TwitterProfileBanner newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    in_garvitec_models_TwitterProfileBannerRealmProxyInterface realmObjectTarget = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) realmObject;
    in_garvitec_models_TwitterProfileBannerRealmProxyInterface realmObjectSource = (in_garvitec_models_TwitterProfileBannerRealmProxyInterface) newObject;
    Table table = realm.getTable(TwitterProfileBanner.class);
    // The import flags travel with the builder, so the caller's import options apply to this
    // write.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.iphoneColKey, realmObjectSource.realmGet$iphone());
    builder.addString(columnInfo.iphone2xColKey, realmObjectSource.realmGet$iphone2x());
    builder.addString(columnInfo.ipadColKey, realmObjectSource.realmGet$ipad());
    builder.addString(columnInfo.ipad2xColKey, realmObjectSource.realmGet$ipad2x());

    // Writes the gathered values into the existing row whose primary key matches, instead of
    // creating a new object.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object, or one whose Realm is closed, prints a fixed marker without reading any
    // column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TwitterProfileBanner = proxy[");
    stringBuilder.append("{iphone:");
    stringBuilder.append(realmGet$iphone() != null ? realmGet$iphone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iphone2x:");
    stringBuilder.append(realmGet$iphone2x() != null ? realmGet$iphone2x() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ipad:");
    stringBuilder.append(realmGet$ipad() != null ? realmGet$ipad() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ipad2x:");
    stringBuilder.append(realmGet$ipad2x() != null ? realmGet$ipad2x() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Uses the usual 17 and 31 mix, so the order of the three parts affects the result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves; for example, key 5 has a zero upper
    // half and contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same proxy class, so an unmanaged model object is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    in_garvitec_models_TwitterProfileBannerRealmProxy aTwitterProfileBanner = (in_garvitec_models_TwitterProfileBannerRealmProxy)o;

    final BaseRealm otherRealm = proxyState.getRealm$realm();
    final BaseRealm thisRealm = aTwitterProfileBanner.proxyState.getRealm$realm();
    String path = otherRealm.getPath();
    String otherPath = thisRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live view of the same row are not equal.
    if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
    // Proxies read at different versions of the Realm are treated as different, even for the same
    // row.
    if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aTwitterProfileBanner.proxyState.getRow$realm().getTable().getName();
    // A null table name is equal only to another null name.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After the Realm and table checks match, the row's object key alone decides equality.
    if (proxyState.getRow$realm().getObjectKey() != aTwitterProfileBanner.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
