/*
 * Maps the SpeakerImage model onto a Realm table with two string columns, where "square" is the
 * primary key and a null key is looked up with findFirstNull. A managed instance reads and writes
 * its row through proxyState and columnInfo, which realm$injectObjectContext fills from
 * BaseRealm.objectContext, so each place here that constructs a proxy sets that context first and
 * clears it afterwards. Imports from a JSONObject, a JsonReader, copyOrUpdate, insert and
 * insertOrUpdate all find the target row by primary key, and their cache maps stop one source
 * object from being written twice. createDetachedCopy goes the other way, filling a plain
 * SpeakerImage from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.SpeakerImage;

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

public class in_garvitec_models_SpeakerImageRealmProxy extends SpeakerImage
    implements RealmObjectProxy, in_garvitec_models_SpeakerImageRealmProxyInterface {

  /**
   * Holds the column keys of the two fields, resolved by name from the schema, so accessors can
   * address columns by key rather than by name on every read.
   */
  static final class SpeakerImageColumnInfo extends ColumnInfo {
    long squareColKey;
    long square2xColKey;

    SpeakerImageColumnInfo(OsSchemaInfo schemaInfo) {
      // Two is the number of columns registered just below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpeakerImage");
      this.squareColKey = addColumnDetails("square", "square", objectSchemaInfo);
      this.square2xColKey = addColumnDetails("square2x", "square2x", objectSchemaInfo);
    }

    SpeakerImageColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // Copies both keys into the new instance, so a mutable or immutable copy addresses the same
      // columns as its source.
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new SpeakerImageColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final SpeakerImageColumnInfo src = (SpeakerImageColumnInfo) rawSrc;
      final SpeakerImageColumnInfo dst = (SpeakerImageColumnInfo) rawDst;
      dst.squareColKey = src.squareColKey;
      dst.square2xColKey = src.square2xColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo always returns this same
   * instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs; accessors dereference them without
   * checks.
   */
  private SpeakerImageColumnInfo columnInfo;
  private ProxyState<SpeakerImage> proxyState;

  /**
   * proxyState must already be set when this body runs, which is why callers fill
   * BaseRealm.objectContext before calling new. Marking construction finished switches the setters
   * from their construction path to normal row writes.
   */
  in_garvitec_models_SpeakerImageRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the state from the first injection instead of replacing it with the
    // current context.
    if (this.proxyState != null) {
      return;
    }

    // The context holds the realm, row and column info that the constructing caller placed there
    // just before new.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (SpeakerImageColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<SpeakerImage>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setter calls made during construction reach the row; every call site in this
    // file passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$square() {
    // The realm is validated before each row read; the getters keep no cached value and read the
    // row every time.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.squareColKey);
  }

  @Override
  public void realmSet$square(String value) {
    if (proxyState.isUnderConstruction()) {
      // the primary key is only set while the object is being built
      return;
    }
    // Once construction is finished, any call throws, even one passing the current key value.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'square' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$square2x() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.square2xColKey);
  }

  @Override
  public void realmSet$square2x(String value) {
    if (proxyState.isUnderConstruction()) {
      // With defaults not accepted, construction-time writes are dropped, so they cannot overwrite
      // values already stored in an existing row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.square2xColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.square2xColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    // Outside construction the value is written straight to the row, and null stores a null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.square2xColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.square2xColKey, value);
    }
  }

  /**
   * Declares both properties as strings; only "square" is passed true as the primary key flag.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SpeakerImage", false, 2, 0);
    builder.addPersistedProperty(NO_ALIAS, "square", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty(NO_ALIAS, "square2x", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static SpeakerImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SpeakerImageColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "SpeakerImage";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "SpeakerImage";
  }

  /**
   * With update set, an existing row is found by the JSON "square" value and wrapped; otherwise a
   * new row is created with that key. Only square2x is then applied, and only if the JSON names
   * it, so {"square":"a"} matching an existing row leaves its square2x unchanged, while
   * "square2x":null clears it.
   */
  @SuppressWarnings("cast")
  public static SpeakerImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    SpeakerImage obj = null;
    if (update) {
      Table table = realm.getTable(SpeakerImage.class);
      SpeakerImageColumnInfo columnInfo = (SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class);
      long pkColumnKey = columnInfo.squareColKey;
      long rowIndex = Table.NO_MATCH;
      if (json.isNull("square")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("square"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Passing false for default values keeps construction from writing into the found row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SpeakerImage.class), false, Collections.<String> emptyList());
          obj = new io.realm.in_garvitec_models_SpeakerImageRealmProxy();
        } finally {
          // Clearing in finally keeps a failed construction from leaving this row in the shared
          // context for the next proxy.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Creating a row needs the key to be present in the JSON; a present null value creates a row
      // whose key is null.
      if (!json.has("square")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'square'.");
      }
      if (json.isNull("square")) {
        obj = (io.realm.in_garvitec_models_SpeakerImageRealmProxy) realm.createObjectInternal(SpeakerImage.class, null, true, excludeFields);
      } else {
        obj = (io.realm.in_garvitec_models_SpeakerImageRealmProxy) realm.createObjectInternal(SpeakerImage.class, json.getString("square"), true, excludeFields);
      }
    }
    final in_garvitec_models_SpeakerImageRealmProxyInterface objProxy = (in_garvitec_models_SpeakerImageRealmProxyInterface) obj;
    if (json.has("square2x")) {
      if (json.isNull("square2x")) {
        objProxy.realmSet$square2x(null);
      } else {
        objProxy.realmSet$square2x((String) json.getString("square2x"));
      }
    }
    return obj;
  }

  /**
   * Reads the object's fields into an unmanaged SpeakerImage, skipping unknown names, then hands
   * it to copyToRealmOrUpdate, which upserts by key. Fields absent from the stream keep the
   * unmanaged object's values.
   */
  @SuppressWarnings("cast")
  public static SpeakerImage createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    SpeakerImage obj = new SpeakerImage();
    final in_garvitec_models_SpeakerImageRealmProxyInterface objProxy = (in_garvitec_models_SpeakerImageRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("square")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$square((String) reader.nextString());
        } else {
          // The null token has to be consumed before moving on, or the next nextName call would
          // find a value instead of a name.
          reader.skipValue();
          objProxy.realmSet$square(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("square2x")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$square2x((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$square2x(null);
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // "square" has to appear in the stream, though an explicit null counts as present.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'square'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy; the context exists only for the duration of the
   * constructor.
   */
  static in_garvitec_models_SpeakerImageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(SpeakerImage.class), false, Collections.<String> emptyList());
    io.realm.in_garvitec_models_SpeakerImageRealmProxy obj = new io.realm.in_garvitec_models_SpeakerImageRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the argument itself when it is already a live object of this realm file; otherwise
   * returns the cached copy, updates the row with the same key when update is set and one exists,
   * or makes a new row through copy.
   */
  public static SpeakerImage copyOrUpdate(Realm realm, SpeakerImageColumnInfo columnInfo,
      SpeakerImage object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check and are treated like unmanaged data to copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // The thread check comes before the path check, so an object from another thread throws
        // even if it belongs to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source met earlier in the same operation maps to the row already made for it, so repeated
    // references end up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SpeakerImage) cachedRealmObject;
    }

    SpeakerImage realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(SpeakerImage.class);
      long pkColumnKey = columnInfo.squareColKey;
      long rowIndex = Table.NO_MATCH;
      String value = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      // With no row holding this key, the call falls through to copy, which creates one.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.in_garvitec_models_SpeakerImageRealmProxy();
          // Caching before update means a later reference to the same source reuses this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // canUpdate is true only when update was requested and a row with the key was found.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes both fields into one OsObjectBuilder, creates the row from it, wraps it through
   * newProxyInstance and caches the result under the source object.
   */
  public static SpeakerImage copy(Realm realm, SpeakerImageColumnInfo columnInfo,
      SpeakerImage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SpeakerImage) cachedRealmObject;
    }

    in_garvitec_models_SpeakerImageRealmProxyInterface realmObjectSource = (in_garvitec_models_SpeakerImageRealmProxyInterface) newObject;

    Table table = realm.getTable(SpeakerImage.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo.squareColKey, realmObjectSource.realmGet$square());
    builder.addString(columnInfo.square2xColKey, realmObjectSource.realmGet$square2x());

    io.realm.in_garvitec_models_SpeakerImageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Returns the row key without building a proxy. An object already managed by this file returns
   * its own key with no write; a key already in the table throws instead of overwriting.
   */
  public static long insert(Realm realm, SpeakerImage object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(SpeakerImage.class);
    long tableNativePtr = table.getNativePtr();
    SpeakerImageColumnInfo columnInfo = (SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class);
    long pkColumnKey = columnInfo.squareColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // Reached only when a row with this key already exists; insert never updates.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The object is cached before square2x is written, so the cache already maps it to its row key
    // at that point.
    cache.put(object, rowIndex);
    String realmGet$square2x = ((in_garvitec_models_SpeakerImageRealmProxyInterface)object).realmGet$square2x();
    // A null square2x is not written, so the new row keeps the column's initial value.
    if (realmGet$square2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
    }
    return rowIndex;
  }

  /**
   * Resolves table and column info once for the whole batch. An object already in the cache is
   * skipped, so the same instance listed twice is written once, but two distinct objects sharing a
   * key throw.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(SpeakerImage.class);
    long tableNativePtr = table.getNativePtr();
    SpeakerImageColumnInfo columnInfo = (SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class);
    long pkColumnKey = columnInfo.squareColKey;
    SpeakerImage object = null;
    while (objects.hasNext()) {
      object = (SpeakerImage) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Managed objects of this file are cached under their existing key so later duplicates
          // in the iterator are skipped.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$square2x = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square2x();
      if (realmGet$square2x != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
      }
    }
  }

  /**
   * Like insert, but a row with a matching key is reused instead of raising an error, and square2x
   * is always written, so a null value clears the stored one.
   */
  public static long insertOrUpdate(Realm realm, SpeakerImage object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(SpeakerImage.class);
    long tableNativePtr = table.getNativePtr();
    SpeakerImageColumnInfo columnInfo = (SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class);
    long pkColumnKey = columnInfo.squareColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$square2x = ((in_garvitec_models_SpeakerImageRealmProxyInterface)object).realmGet$square2x();
    if (realmGet$square2x != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
    } else {
      // Unlike insert, null is written explicitly, making the stored value match the object
      // exactly.
      Table.nativeSetNull(tableNativePtr, columnInfo.square2xColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, resolving table and column info once and skipping objects
   * already in the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(SpeakerImage.class);
    long tableNativePtr = table.getNativePtr();
    SpeakerImageColumnInfo columnInfo = (SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class);
    long pkColumnKey = columnInfo.squareColKey;
    SpeakerImage object = null;
    while (objects.hasNext()) {
      object = (SpeakerImage) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$square2x = ((in_garvitec_models_SpeakerImageRealmProxyInterface) object).realmGet$square2x();
      if (realmGet$square2x != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.square2xColKey, rowIndex, false);
      }
    }
  }

  /**
   * Returns null beyond maxDepth: with maxDepth 0, depth 0 is copied and depth 1 returns null. The
   * cache keeps one unmanaged copy per managed object.
   */
  public static SpeakerImage createDetachedCopy(SpeakerImage realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    SpeakerImage unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SpeakerImage();
      // Put the wrapper into the cache before we copy the object's fields to avoid infinite recursion
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // For example, an object cached at depth 2 and met again at depth 2 or 3 is returned as
        // is, while meeting it at depth 1 refills it and lowers minDepth to 1.
        return (SpeakerImage) cachedObject.object;
      }
      unmanagedObject = (SpeakerImage) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Standard RealmObjects are copied by value
    in_garvitec_models_SpeakerImageRealmProxyInterface unmanagedCopy = (in_garvitec_models_SpeakerImageRealmProxyInterface) unmanagedObject;
    in_garvitec_models_SpeakerImageRealmProxyInterface realmSource = (in_garvitec_models_SpeakerImageRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Setting the key on an unmanaged copy is plain data and does not reach the primary key guard
    // of the managed setter.
    unmanagedCopy.realmSet$square(realmSource.realmGet$square());
    unmanagedCopy.realmSet$square2x(realmSource.realmGet$square2x());
    return unmanagedObject;
  }

  /**
   * Writes both fields from the source onto the row that already holds the key and returns the
   * same managed object it was given.
   */
  static SpeakerImage update(Realm realm, SpeakerImageColumnInfo columnInfo,
      SpeakerImage realmObject, SpeakerImage newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    in_garvitec_models_SpeakerImageRealmProxyInterface realmObjectTarget = (in_garvitec_models_SpeakerImageRealmProxyInterface) realmObject;
    in_garvitec_models_SpeakerImageRealmProxyInterface realmObjectSource = (in_garvitec_models_SpeakerImageRealmProxyInterface) newObject;
    Table table = realm.getTable(SpeakerImage.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.squareColKey, realmObjectSource.realmGet$square());
    builder.addString(columnInfo.square2xColKey, realmObjectSource.realmGet$square2x());
    // The builder locates the existing row by the primary key value added above and overwrites it
    // in place rather than creating a row.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted row or closed realm yields a fixed text instead of failing on field reads.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SpeakerImage = proxy[");
    stringBuilder.append("{square:");
    // A null field is printed as the word null.
    stringBuilder.append(realmGet$square() != null ? realmGet$square() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{square2x:");
    stringBuilder.append(realmGet$square2x() != null ? realmGet$square2x() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the realm path, table name and row key rather than field values, so editing fields
   * never changes the hash. The key is folded into an int, so key 5 contributes 5.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    in_garvitec_models_SpeakerImageRealmProxy aSpeakerImage = (in_garvitec_models_SpeakerImageRealmProxy)o;

    BaseRealm otherRealm = aSpeakerImage.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two proxies of the same row held at different versions compare unequal.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aSpeakerImage.proxyState.getRow$realm().getTable().getName();
    if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aSpeakerImage.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
