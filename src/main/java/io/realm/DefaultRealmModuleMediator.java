/*
 * Connects the persistence library's generic operations to the 47 model classes of the app, so
 * that schema setup, object creation, copying, bulk insert, JSON import and detaching each reach
 * the right per-class proxy type. Most methods take a model class, or work it out from an object,
 * and compare it with equals against the same fixed list; they then forward to a static method on
 * the matching proxy class. A class that matches nothing ends in the exception built by
 * getMissingProxyClassException. The only state is the immutable MODEL_CLASSES set, built once in
 * the static block. That set, the schema map and the dispatch chains are parallel lists and must
 * be edited together whenever a model class is added or removed.
 */
package io.realm;

import android.util.JsonReader;

import in.garvitec.models.Author;
import in.garvitec.models.Building;
import in.garvitec.models.Category;
import in.garvitec.models.Certification;
import in.garvitec.models.Classification;
import in.garvitec.models.Color;
import in.garvitec.models.Comment;
import in.garvitec.models.ConditionRule;
import in.garvitec.models.Course;
import in.garvitec.models.CourseFavourite;
import in.garvitec.models.CustomField;
import in.garvitec.models.DynamicInfo;
import in.garvitec.models.Event;
import in.garvitec.models.EventImage;
import in.garvitec.models.Exhibitor;
import in.garvitec.models.ExhibitorImage;
import in.garvitec.models.Gallery;
import in.garvitec.models.InfoSetup;
import in.garvitec.models.InfoWrapper;
import in.garvitec.models.Location;
import in.garvitec.models.MultiEvent;
import in.garvitec.models.MultiEventBackup;
import in.garvitec.models.MultiEventImage;
import in.garvitec.models.MultiEventSetup;
import in.garvitec.models.News;
import in.garvitec.models.Participant;
import in.garvitec.models.ParticipantField;
import in.garvitec.models.Poll;
import in.garvitec.models.Post;
import in.garvitec.models.Poster;
import in.garvitec.models.Product;
import in.garvitec.models.ProfileSection;
import in.garvitec.models.ProfileTile;
import in.garvitec.models.RealmInteger;
import in.garvitec.models.RealmString;
import in.garvitec.models.Reply;
import in.garvitec.models.Setup;
import in.garvitec.models.Speaker;
import in.garvitec.models.SpeakerImage;
import in.garvitec.models.Sponsor;
import in.garvitec.models.Tile;
import in.garvitec.models.TwitterProfileBanner;
import in.garvitec.models.Venue;
import in.garvitec.models.VenueCategory;
import in.garvitec.models.chats.Channel;
import in.garvitec.models.chats.Message;
import in.garvitec.models.chats.MessageAuthor;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared without an access modifier in package io.realm, so only code in that package can name
 * it. It subclasses RealmProxyMediator and supplies each per-class operation through overrides
 * that all switch over the same model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 47 model classes this mediator accepts. It is assigned once in the static block
     * and wrapped as unmodifiable, so getModelClasses can hand out the same instance without
     * copying it, and no caller can add or remove entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity 47 is rounded up by the backing HashMap to a table of 64 buckets.
        // With the default 0.75 load factor the resize threshold is 48, so all 47 adds below fit
        // with no rehash; a 49th class would trigger one resize, which changes nothing but timing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(47);
        // Insertion order has no effect on a HashSet. The order here matches the order of every
        // dispatch chain below, so a class missing from one list can be spotted by comparing the
        // lists line by line.
        modelClasses.add(MessageAuthor.class);
        modelClasses.add(Message.class);
        modelClasses.add(Channel.class);
        // Membership here only decides which classes the mediator accepts and reports through
        // getModelClasses. It says nothing about keys or embedding; those answers come from
        // hasPrimaryKeyImpl and isEmbedded.
        modelClasses.add(VenueCategory.class);
        modelClasses.add(Venue.class);
        modelClasses.add(TwitterProfileBanner.class);
        modelClasses.add(Tile.class);
        modelClasses.add(Sponsor.class);
        modelClasses.add(SpeakerImage.class);
        modelClasses.add(Speaker.class);
        modelClasses.add(Setup.class);
        modelClasses.add(Reply.class);
        // RealmString and RealmInteger are accepted like any other model class, but
        // hasPrimaryKeyImpl skips them and reports false for both.
        modelClasses.add(RealmString.class);
        modelClasses.add(RealmInteger.class);
        modelClasses.add(ProfileTile.class);
        modelClasses.add(ProfileSection.class);
        modelClasses.add(Product.class);
        modelClasses.add(Poster.class);
        modelClasses.add(Post.class);
        modelClasses.add(Poll.class);
        modelClasses.add(ParticipantField.class);
        modelClasses.add(Participant.class);
        modelClasses.add(News.class);
        modelClasses.add(MultiEventSetup.class);
        modelClasses.add(MultiEventImage.class);
        modelClasses.add(MultiEventBackup.class);
        modelClasses.add(MultiEvent.class);
        modelClasses.add(Location.class);
        modelClasses.add(InfoWrapper.class);
        modelClasses.add(InfoSetup.class);
        modelClasses.add(Gallery.class);
        modelClasses.add(ExhibitorImage.class);
        modelClasses.add(Exhibitor.class);
        modelClasses.add(EventImage.class);
        modelClasses.add(Event.class);
        modelClasses.add(DynamicInfo.class);
        modelClasses.add(CustomField.class);
        // CourseFavourite is one of the five classes for which hasPrimaryKeyImpl falls through to
        // false.
        modelClasses.add(CourseFavourite.class);
        modelClasses.add(Course.class);
        // ConditionRule is also absent from the hasPrimaryKeyImpl chain, so that method reports
        // false for it.
        modelClasses.add(ConditionRule.class);
        modelClasses.add(Comment.class);
        modelClasses.add(Color.class);
        modelClasses.add(Classification.class);
        modelClasses.add(Certification.class);
        modelClasses.add(Category.class);
        modelClasses.add(Building.class);
        // Author is the last of the 47 entries. The count matches the capacity hint above and the
        // capacity of the schema map built in getExpectedObjectSchemaInfoMap.
        modelClasses.add(Author.class);
        // The wrap happens after every add, and only the read-only view is stored in the static
        // final field, so the modifiable set never leaves this block. Java's class-initialization
        // rules make the final field's value visible to any thread once the class has loaded.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Collects the expected schema of every model class by calling each proxy's static
     * getExpectedObjectSchemaInfo. A fresh map is built on each call, so a caller may change the
     * result without affecting later calls or any shared state. There is one entry per class in
     * MODEL_CLASSES. A class added to the set but not here would have no expected schema entry.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the model set, the capacity 47 becomes 64 buckets with a threshold of 48, so the
        // 47 puts complete without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(47);
        // Keys are the model classes, never the proxy classes. A caller holding a managed instance
        // must reduce it to getClass().getSuperclass() before looking it up, as copyOrUpdate does
        // before its own dispatch.
        infoMap.put(MessageAuthor.class, in_garvitec_models_chats_MessageAuthorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Message.class, in_garvitec_models_chats_MessageRealmProxy.getExpectedObjectSchemaInfo());
        // Each proxy supplies its own expected schema. This method only gathers them and adds no
        // fields of its own, so the contents of each entry are decided entirely by the matching
        // proxy.
        infoMap.put(Channel.class, in_garvitec_models_chats_ChannelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VenueCategory.class, in_garvitec_models_VenueCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Venue.class, in_garvitec_models_VenueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TwitterProfileBanner.class, in_garvitec_models_TwitterProfileBannerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Tile.class, in_garvitec_models_TileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sponsor.class, in_garvitec_models_SponsorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SpeakerImage.class, in_garvitec_models_SpeakerImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Speaker.class, in_garvitec_models_SpeakerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Setup.class, in_garvitec_models_SetupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Reply.class, in_garvitec_models_ReplyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, in_garvitec_models_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmInteger.class, in_garvitec_models_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProfileTile.class, in_garvitec_models_ProfileTileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProfileSection.class, in_garvitec_models_ProfileSectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Product.class, in_garvitec_models_ProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Poster.class, in_garvitec_models_PosterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Post.class, in_garvitec_models_PostRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Poll.class, in_garvitec_models_PollRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ParticipantField.class, in_garvitec_models_ParticipantFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Participant.class, in_garvitec_models_ParticipantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(News.class, in_garvitec_models_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MultiEventSetup.class, in_garvitec_models_MultiEventSetupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MultiEventImage.class, in_garvitec_models_MultiEventImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MultiEventBackup.class, in_garvitec_models_MultiEventBackupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MultiEvent.class, in_garvitec_models_MultiEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Location.class, in_garvitec_models_LocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoWrapper.class, in_garvitec_models_InfoWrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoSetup.class, in_garvitec_models_InfoSetupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Gallery.class, in_garvitec_models_GalleryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExhibitorImage.class, in_garvitec_models_ExhibitorImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Exhibitor.class, in_garvitec_models_ExhibitorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventImage.class, in_garvitec_models_EventImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Event.class, in_garvitec_models_EventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DynamicInfo.class, in_garvitec_models_DynamicInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomField.class, in_garvitec_models_CustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CourseFavourite.class, in_garvitec_models_CourseFavouriteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Course.class, in_garvitec_models_CourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConditionRule.class, in_garvitec_models_ConditionRuleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Comment.class, in_garvitec_models_CommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Color.class, in_garvitec_models_ColorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Classification.class, in_garvitec_models_ClassificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Certification.class, in_garvitec_models_CertificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Category.class, in_garvitec_models_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Building.class, in_garvitec_models_BuildingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Author.class, in_garvitec_models_AuthorRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain mutable HashMap, unlike the read-only set that getModelClasses
        // returns.
        return infoMap;
    }

    /**
     * Builds the column-info object for one model class from an already loaded schema by
     * delegating to the matching proxy's static createColumnInfo. Matching is by exact equality,
     * so the argument must be the model class itself. For example Venue.class goes to the Venue
     * proxy, while the class of a managed Venue object equals none of the 47 and, if checkClass
     * lets it through, reaches the throw at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so whatever checkClass enforces applies before any proxy method
        // is called. A class that passes it but is not listed below still reaches the final throw.
        checkClass(clazz);

        // Only the exact MessageAuthor class matches here. The class of a MessageAuthor proxy
        // instance is a subclass, and Class.equals does not treat a subclass as equal.
        if (clazz.equals(MessageAuthor.class)) {
            // schemaInfo is passed on unchanged. This method adds nothing but the choice of proxy,
            // so the same schemaInfo can be used in turn for every model class.
            return in_garvitec_models_chats_MessageAuthorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Message.class)) {
            return in_garvitec_models_chats_MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Channel.class)) {
            return in_garvitec_models_chats_ChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VenueCategory.class)) {
            return in_garvitec_models_VenueCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Venue.class)) {
            return in_garvitec_models_VenueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return in_garvitec_models_TwitterProfileBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tile.class)) {
            // Example: createColumnInfo(Tile.class, schemaInfo) fails the six equals tests above,
            // matches here, and returns whatever the Tile proxy builds from schemaInfo.
            return in_garvitec_models_TileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sponsor.class)) {
            return in_garvitec_models_SponsorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpeakerImage.class)) {
            return in_garvitec_models_SpeakerImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Speaker.class)) {
            return in_garvitec_models_SpeakerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Setup.class)) {
            return in_garvitec_models_SetupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Reply.class)) {
            return in_garvitec_models_ReplyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return in_garvitec_models_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInteger.class)) {
            return in_garvitec_models_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileTile.class)) {
            return in_garvitec_models_ProfileTileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileSection.class)) {
            return in_garvitec_models_ProfileSectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return in_garvitec_models_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Poster.class)) {
            return in_garvitec_models_PosterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Post.class)) {
            return in_garvitec_models_PostRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Poll.class)) {
            return in_garvitec_models_PollRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParticipantField.class)) {
            return in_garvitec_models_ParticipantFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Participant.class)) {
            return in_garvitec_models_ParticipantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return in_garvitec_models_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEventSetup.class)) {
            return in_garvitec_models_MultiEventSetupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEventImage.class)) {
            return in_garvitec_models_MultiEventImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEventBackup.class)) {
            return in_garvitec_models_MultiEventBackupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiEvent.class)) {
            return in_garvitec_models_MultiEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            return in_garvitec_models_LocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoWrapper.class)) {
            return in_garvitec_models_InfoWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoSetup.class)) {
            return in_garvitec_models_InfoSetupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Gallery.class)) {
            return in_garvitec_models_GalleryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExhibitorImage.class)) {
            return in_garvitec_models_ExhibitorImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Exhibitor.class)) {
            return in_garvitec_models_ExhibitorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EventImage.class)) {
            return in_garvitec_models_EventImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Event.class)) {
            return in_garvitec_models_EventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DynamicInfo.class)) {
            return in_garvitec_models_DynamicInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomField.class)) {
            return in_garvitec_models_CustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseFavourite.class)) {
            return in_garvitec_models_CourseFavouriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Course.class)) {
            return in_garvitec_models_CourseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConditionRule.class)) {
            return in_garvitec_models_ConditionRuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Comment.class)) {
            return in_garvitec_models_CommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Color.class)) {
            return in_garvitec_models_ColorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Classification.class)) {
            return in_garvitec_models_ClassificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Certification.class)) {
            return in_garvitec_models_CertificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return in_garvitec_models_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Building.class)) {
            return in_garvitec_models_BuildingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Author.class)) {
            return in_garvitec_models_AuthorRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached when clazz equals none of the 47 listed classes, for example a RealmModel
            // class outside this module, or a proxy class passed in place of its model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the unqualified name this mediator reports for it; classes from the
     * chats subpackage also get bare names, so Message.class yields "Message" with no package
     * part. getClazzImpl performs the reverse mapping. Every string returned here must map back to
     * the same class there, so renaming a class means changing both methods together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs first, as in createColumnInfo, so the argument is checked before any
        // branch is tried.
        checkClass(clazz);

        if (clazz.equals(MessageAuthor.class)) {
            // Example round trip: MessageAuthor.class yields "MessageAuthor"; passed to
            // getClazzImpl, that string matches the first branch there and returns
            // MessageAuthor.class again.
            return "MessageAuthor";
        } else if (clazz.equals(Message.class)) {
            // "Message" is a prefix of "MessageAuthor", but the two are separate classes with
            // separate branches, and the name is a fixed literal per class rather than anything
            // derived from the other.
            return "Message";
        } else if (clazz.equals(Channel.class)) {
            return "Channel";
        } else if (clazz.equals(VenueCategory.class)) {
            return "VenueCategory";
        } else if (clazz.equals(Venue.class)) {
            return "Venue";
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return "TwitterProfileBanner";
        } else if (clazz.equals(Tile.class)) {
            return "Tile";
        } else if (clazz.equals(Sponsor.class)) {
            return "Sponsor";
        } else if (clazz.equals(SpeakerImage.class)) {
            return "SpeakerImage";
        } else if (clazz.equals(Speaker.class)) {
            return "Speaker";
        } else if (clazz.equals(Setup.class)) {
            return "Setup";
        } else if (clazz.equals(Reply.class)) {
            return "Reply";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        } else if (clazz.equals(ProfileTile.class)) {
            return "ProfileTile";
        } else if (clazz.equals(ProfileSection.class)) {
            return "ProfileSection";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(Poster.class)) {
            return "Poster";
        } else if (clazz.equals(Post.class)) {
            return "Post";
        } else if (clazz.equals(Poll.class)) {
            return "Poll";
        } else if (clazz.equals(ParticipantField.class)) {
            return "ParticipantField";
        } else if (clazz.equals(Participant.class)) {
            return "Participant";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(MultiEventSetup.class)) {
            return "MultiEventSetup";
        } else if (clazz.equals(MultiEventImage.class)) {
            return "MultiEventImage";
        } else if (clazz.equals(MultiEventBackup.class)) {
            return "MultiEventBackup";
        } else if (clazz.equals(MultiEvent.class)) {
            // MultiEvent shares a prefix with MultiEventSetup, MultiEventImage and
            // MultiEventBackup, yet each class has its own branch and literal. The chain tests
            // Class objects, not names, so these similar names never collide here.
            return "MultiEvent";
        } else if (clazz.equals(Location.class)) {
            return "Location";
        } else if (clazz.equals(InfoWrapper.class)) {
            return "InfoWrapper";
        } else if (clazz.equals(InfoSetup.class)) {
            return "InfoSetup";
        } else if (clazz.equals(Gallery.class)) {
            return "Gallery";
        } else if (clazz.equals(ExhibitorImage.class)) {
            return "ExhibitorImage";
        } else if (clazz.equals(Exhibitor.class)) {
            return "Exhibitor";
        } else if (clazz.equals(EventImage.class)) {
            return "EventImage";
        } else if (clazz.equals(Event.class)) {
            return "Event";
        } else if (clazz.equals(DynamicInfo.class)) {
            return "DynamicInfo";
        } else if (clazz.equals(CustomField.class)) {
            return "CustomField";
        } else if (clazz.equals(CourseFavourite.class)) {
            return "CourseFavourite";
        } else if (clazz.equals(Course.class)) {
            return "Course";
        } else if (clazz.equals(ConditionRule.class)) {
            return "ConditionRule";
        } else if (clazz.equals(Comment.class)) {
            return "Comment";
        } else if (clazz.equals(Color.class)) {
            return "Color";
        } else if (clazz.equals(Classification.class)) {
            return "Classification";
        } else if (clazz.equals(Certification.class)) {
            return "Certification";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(Building.class)) {
            return "Building";
        } else if (clazz.equals(Author.class)) {
            // The returned names carry no package, so two model classes with the same simple name
            // in different packages could not be told apart by them. Among the 47 classes listed,
            // every simple name is distinct.
            return "Author";
        } else {
            // Reached for any class outside the 47; no name is invented for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl. The name is compared with String.equals, so matching is
     * exact and case-sensitive: "message", "Message " with a trailing space or "chats.Message" all
     * miss every branch and reach the throw. checkClassName runs first, so any checks it makes on
     * the string happen before the chain.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Called before the first className.equals, so whatever checkClassName enforces on the
        // string applies before any comparison.
        checkClassName(className);

        // Every test is a full string equality rather than a prefix test, so "MessageAuthor" and
        // "Message" cannot shadow each other, and the branches could be reordered without changing
        // any result.
        if (className.equals("MessageAuthor")) {
            return MessageAuthor.class;
        } else if (className.equals("Message")) {
            return Message.class;
        } else if (className.equals("Channel")) {
            return Channel.class;
        } else if (className.equals("VenueCategory")) {
            return VenueCategory.class;
        } else if (className.equals("Venue")) {
            return Venue.class;
        } else if (className.equals("TwitterProfileBanner")) {
            return TwitterProfileBanner.class;
        } else if (className.equals("Tile")) {
            return Tile.class;
        } else if (className.equals("Sponsor")) {
            return Sponsor.class;
        } else if (className.equals("SpeakerImage")) {
            return SpeakerImage.class;
        } else if (className.equals("Speaker")) {
            return Speaker.class;
        } else if (className.equals("Setup")) {
            return Setup.class;
        } else if (className.equals("Reply")) {
            return Reply.class;
        } else if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("RealmInteger")) {
            return RealmInteger.class;
        } else if (className.equals("ProfileTile")) {
            return ProfileTile.class;
        } else if (className.equals("ProfileSection")) {
            return ProfileSection.class;
        } else if (className.equals("Product")) {
            return Product.class;
        } else if (className.equals("Poster")) {
            return Poster.class;
        } else if (className.equals("Post")) {
            return Post.class;
        } else if (className.equals("Poll")) {
            return Poll.class;
        } else if (className.equals("ParticipantField")) {
            return ParticipantField.class;
        } else if (className.equals("Participant")) {
            return Participant.class;
        } else if (className.equals("News")) {
            return News.class;
        } else if (className.equals("MultiEventSetup")) {
            return MultiEventSetup.class;
        } else if (className.equals("MultiEventImage")) {
            return MultiEventImage.class;
        } else if (className.equals("MultiEventBackup")) {
            return MultiEventBackup.class;
        } else if (className.equals("MultiEvent")) {
            return MultiEvent.class;
        } else if (className.equals("Location")) {
            return Location.class;
        } else if (className.equals("InfoWrapper")) {
            return InfoWrapper.class;
        } else if (className.equals("InfoSetup")) {
            return InfoSetup.class;
        } else if (className.equals("Gallery")) {
            return Gallery.class;
        } else if (className.equals("ExhibitorImage")) {
            return ExhibitorImage.class;
        } else if (className.equals("Exhibitor")) {
            return Exhibitor.class;
        } else if (className.equals("EventImage")) {
            return EventImage.class;
        } else if (className.equals("Event")) {
            return Event.class;
        } else if (className.equals("DynamicInfo")) {
            return DynamicInfo.class;
        } else if (className.equals("CustomField")) {
            return CustomField.class;
        } else if (className.equals("CourseFavourite")) {
            return CourseFavourite.class;
        } else if (className.equals("Course")) {
            return Course.class;
        } else if (className.equals("ConditionRule")) {
            return ConditionRule.class;
        } else if (className.equals("Comment")) {
            return Comment.class;
        } else if (className.equals("Color")) {
            return Color.class;
        } else if (className.equals("Classification")) {
            return Classification.class;
        } else if (className.equals("Certification")) {
            return Certification.class;
        } else if (className.equals("Category")) {
            return Category.class;
        } else if (className.equals("Building")) {
            return Building.class;
        } else if (className.equals("Author")) {
            // Example: "Author" returns Author.class, while a near miss such as "Authors" or
            // "author" fails every test and continues to the else.
            return Author.class;
        } else {
            // Uses the String overload of getMissingProxyClassException, since no Class object
            // exists for an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns true for 42 of the 47 model classes. MessageAuthor, RealmString, RealmInteger,
     * CourseFavourite and ConditionRule have no branch and fall through to the final false. The
     * answer comes from this fixed list, not from inspecting the class. Unlike the other
     * dispatchers, it tests with isAssignableFrom, so a proxy subclass matches the same branch as
     * its model class. It neither calls checkClass nor throws, so any class not listed, known or
     * unknown, yields false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is true both for Message.class itself and for the class of a managed
        // Message, because the proxy extends Message. An equals test, as used everywhere else in
        // this mediator, would reject the proxy class.
        if (Message.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Channel.class.isAssignableFrom(clazz)) {
            return true;
        } else if (VenueCategory.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Venue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (TwitterProfileBanner.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Tile.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Sponsor.class.isAssignableFrom(clazz)) {
            return true;
        } else if (SpeakerImage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Speaker.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Setup.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Reply.class.isAssignableFrom(clazz)) {
            // After Reply the chain jumps to ProfileTile, so RealmString and RealmInteger are
            // never matched and reach the final false.
            return true;
        } else if (ProfileTile.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ProfileSection.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Product.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Poster.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Post.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Poll.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ParticipantField.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Participant.class.isAssignableFrom(clazz)) {
            return true;
        } else if (News.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MultiEventSetup.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MultiEventImage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MultiEventBackup.class.isAssignableFrom(clazz)) {
            return true;
        } else if (MultiEvent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Location.class.isAssignableFrom(clazz)) {
            return true;
        } else if (InfoWrapper.class.isAssignableFrom(clazz)) {
            return true;
        } else if (InfoSetup.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Gallery.class.isAssignableFrom(clazz)) {
            return true;
        } else if (ExhibitorImage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Exhibitor.class.isAssignableFrom(clazz)) {
            return true;
        } else if (EventImage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Event.class.isAssignableFrom(clazz)) {
            return true;
        } else if (DynamicInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (CustomField.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Course.class.isAssignableFrom(clazz)) {
            // CourseFavourite has no branch between CustomField and Course, and ConditionRule has
            // none between Course and Comment, so both reach the final false.
            return true;
        } else if (Comment.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Color.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Classification.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Certification.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Category.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Building.class.isAssignableFrom(clazz)) {
            return true;
        } else if (Author.class.isAssignableFrom(clazz)) {
            // Author is the last class that reports true; after it only the fallback remains.
            return true;
        } else {
            // Reached by the five listed classes that have no branch, and by any class outside
            // MODEL_CLASSES. No exception is raised, so this method cannot be used to detect an
            // unknown class.
            return false;
        }
    }

    /**
     * Creates a proxy object for a class and binds it to an existing row. The realm, row, column
     * info, default-value flag and excluded field names are not passed to the no-argument proxy
     * constructor. Instead they are placed in the object context before the constructor runs and
     * cleared right after, so only code running inside that window sees them. clazz must be the
     * exact model class. Example: Venue.class creates a Venue proxy, and clazz.cast returns it
     * typed as Venue.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched once, before the try, so the finally block clears the very context object that
        // was set, however the try block exits.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException before the context changes, and the finally still runs
            // clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check runs after the context is filled, but inside the try. A rejected class
            // still passes through the finally, so no row or realm is left behind in the context.
            checkClass(clazz);

            if (clazz.equals(MessageAuthor.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class, which holds because each proxy extends its model class. It also yields
                // the generic type E without an unchecked cast.
                return clazz.cast(new in_garvitec_models_chats_MessageAuthorRealmProxy());
            } else if (clazz.equals(Message.class)) {
                // The context set above is still in place while this constructor runs; it is
                // cleared only after the return value is computed.
                return clazz.cast(new in_garvitec_models_chats_MessageRealmProxy());
            } else if (clazz.equals(Channel.class)) {
                return clazz.cast(new in_garvitec_models_chats_ChannelRealmProxy());
            } else if (clazz.equals(VenueCategory.class)) {
                return clazz.cast(new in_garvitec_models_VenueCategoryRealmProxy());
            } else if (clazz.equals(Venue.class)) {
                return clazz.cast(new in_garvitec_models_VenueRealmProxy());
            } else if (clazz.equals(TwitterProfileBanner.class)) {
                return clazz.cast(new in_garvitec_models_TwitterProfileBannerRealmProxy());
            } else if (clazz.equals(Tile.class)) {
                return clazz.cast(new in_garvitec_models_TileRealmProxy());
            } else if (clazz.equals(Sponsor.class)) {
                return clazz.cast(new in_garvitec_models_SponsorRealmProxy());
            } else if (clazz.equals(SpeakerImage.class)) {
                return clazz.cast(new in_garvitec_models_SpeakerImageRealmProxy());
            } else if (clazz.equals(Speaker.class)) {
                return clazz.cast(new in_garvitec_models_SpeakerRealmProxy());
            } else if (clazz.equals(Setup.class)) {
                return clazz.cast(new in_garvitec_models_SetupRealmProxy());
            } else if (clazz.equals(Reply.class)) {
                return clazz.cast(new in_garvitec_models_ReplyRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new in_garvitec_models_RealmStringRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                return clazz.cast(new in_garvitec_models_RealmIntegerRealmProxy());
            } else if (clazz.equals(ProfileTile.class)) {
                return clazz.cast(new in_garvitec_models_ProfileTileRealmProxy());
            } else if (clazz.equals(ProfileSection.class)) {
                return clazz.cast(new in_garvitec_models_ProfileSectionRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new in_garvitec_models_ProductRealmProxy());
            } else if (clazz.equals(Poster.class)) {
                return clazz.cast(new in_garvitec_models_PosterRealmProxy());
            } else if (clazz.equals(Post.class)) {
                return clazz.cast(new in_garvitec_models_PostRealmProxy());
            } else if (clazz.equals(Poll.class)) {
                return clazz.cast(new in_garvitec_models_PollRealmProxy());
            } else if (clazz.equals(ParticipantField.class)) {
                return clazz.cast(new in_garvitec_models_ParticipantFieldRealmProxy());
            } else if (clazz.equals(Participant.class)) {
                return clazz.cast(new in_garvitec_models_ParticipantRealmProxy());
            } else if (clazz.equals(News.class)) {
                return clazz.cast(new in_garvitec_models_NewsRealmProxy());
            } else if (clazz.equals(MultiEventSetup.class)) {
                return clazz.cast(new in_garvitec_models_MultiEventSetupRealmProxy());
            } else if (clazz.equals(MultiEventImage.class)) {
                return clazz.cast(new in_garvitec_models_MultiEventImageRealmProxy());
            } else if (clazz.equals(MultiEventBackup.class)) {
                return clazz.cast(new in_garvitec_models_MultiEventBackupRealmProxy());
            } else if (clazz.equals(MultiEvent.class)) {
                // Example: newInstance(MultiEvent.class, realm, row, info, false, emptyList)
                // passes the MultiEventSetup, MultiEventImage and MultiEventBackup tests without
                // matching, because equals is exact, and constructs the MultiEvent proxy here.
                return clazz.cast(new in_garvitec_models_MultiEventRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new in_garvitec_models_LocationRealmProxy());
            } else if (clazz.equals(InfoWrapper.class)) {
                return clazz.cast(new in_garvitec_models_InfoWrapperRealmProxy());
            } else if (clazz.equals(InfoSetup.class)) {
                return clazz.cast(new in_garvitec_models_InfoSetupRealmProxy());
            } else if (clazz.equals(Gallery.class)) {
                return clazz.cast(new in_garvitec_models_GalleryRealmProxy());
            } else if (clazz.equals(ExhibitorImage.class)) {
                return clazz.cast(new in_garvitec_models_ExhibitorImageRealmProxy());
            } else if (clazz.equals(Exhibitor.class)) {
                return clazz.cast(new in_garvitec_models_ExhibitorRealmProxy());
            } else if (clazz.equals(EventImage.class)) {
                return clazz.cast(new in_garvitec_models_EventImageRealmProxy());
            } else if (clazz.equals(Event.class)) {
                return clazz.cast(new in_garvitec_models_EventRealmProxy());
            } else if (clazz.equals(DynamicInfo.class)) {
                return clazz.cast(new in_garvitec_models_DynamicInfoRealmProxy());
            } else if (clazz.equals(CustomField.class)) {
                return clazz.cast(new in_garvitec_models_CustomFieldRealmProxy());
            } else if (clazz.equals(CourseFavourite.class)) {
                return clazz.cast(new in_garvitec_models_CourseFavouriteRealmProxy());
            } else if (clazz.equals(Course.class)) {
                return clazz.cast(new in_garvitec_models_CourseRealmProxy());
            } else if (clazz.equals(ConditionRule.class)) {
                return clazz.cast(new in_garvitec_models_ConditionRuleRealmProxy());
            } else if (clazz.equals(Comment.class)) {
                return clazz.cast(new in_garvitec_models_CommentRealmProxy());
            } else if (clazz.equals(Color.class)) {
                return clazz.cast(new in_garvitec_models_ColorRealmProxy());
            } else if (clazz.equals(Classification.class)) {
                return clazz.cast(new in_garvitec_models_ClassificationRealmProxy());
            } else if (clazz.equals(Certification.class)) {
                return clazz.cast(new in_garvitec_models_CertificationRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new in_garvitec_models_CategoryRealmProxy());
            } else if (clazz.equals(Building.class)) {
                return clazz.cast(new in_garvitec_models_BuildingRealmProxy());
            } else if (clazz.equals(Author.class)) {
                return clazz.cast(new in_garvitec_models_AuthorRealmProxy());
            } else {
                // Thrown inside the try, so the finally still clears the context before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so a later proxy creation on this thread
            // cannot pick up this call's row and column info.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself rather than a copy; each call yields the same
     * instance, and attempts to modify it throw UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the stored copy when update is true, through the matching
     * proxy's static copyOrUpdate. That call also receives the class's column info, taken from the
     * realm's schema. The class comes from the object, not from the caller: for a proxy it is the
     * superclass, and for a plain model instance it is its own class. cache and flags are passed
     * through untouched; this method neither reads nor fills them.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged new MessageAuthor() keeps its own class and lands here. A managed
        // MessageAuthor is a proxy whose superclass is MessageAuthor, so it lands here as well.
        if (clazz.equals(MessageAuthor.class)) {
            // The result of getColumnInfo is cast to the MessageAuthor proxy's own column-info
            // type; a different ColumnInfo subclass registered for MessageAuthor would fail here
            // with ClassCastException. The (MessageAuthor) cast on obj cannot fail, since clazz
            // was taken from obj.
            return clazz.cast(in_garvitec_models_chats_MessageAuthorRealmProxy.copyOrUpdate(realm, (in_garvitec_models_chats_MessageAuthorRealmProxy.MessageAuthorColumnInfo) realm.getSchema().getColumnInfo(MessageAuthor.class), (MessageAuthor) obj, update, cache, flags));
        } else if (clazz.equals(Message.class)) {
            // The column info is looked up with the model class Message.class, not with clazz.
            // Both are the same Class object once this branch is taken, so it makes no difference
            // here.
            return clazz.cast(in_garvitec_models_chats_MessageRealmProxy.copyOrUpdate(realm, (in_garvitec_models_chats_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) obj, update, cache, flags));
        } else if (clazz.equals(Channel.class)) {
            return clazz.cast(in_garvitec_models_chats_ChannelRealmProxy.copyOrUpdate(realm, (in_garvitec_models_chats_ChannelRealmProxy.ChannelColumnInfo) realm.getSchema().getColumnInfo(Channel.class), (Channel) obj, update, cache, flags));
        } else if (clazz.equals(VenueCategory.class)) {
            return clazz.cast(in_garvitec_models_VenueCategoryRealmProxy.copyOrUpdate(realm, (in_garvitec_models_VenueCategoryRealmProxy.VenueCategoryColumnInfo) realm.getSchema().getColumnInfo(VenueCategory.class), (VenueCategory) obj, update, cache, flags));
        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(in_garvitec_models_VenueRealmProxy.copyOrUpdate(realm, (in_garvitec_models_VenueRealmProxy.VenueColumnInfo) realm.getSchema().getColumnInfo(Venue.class), (Venue) obj, update, cache, flags));
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return clazz.cast(in_garvitec_models_TwitterProfileBannerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_TwitterProfileBannerRealmProxy.TwitterProfileBannerColumnInfo) realm.getSchema().getColumnInfo(TwitterProfileBanner.class), (TwitterProfileBanner) obj, update, cache, flags));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(in_garvitec_models_TileRealmProxy.copyOrUpdate(realm, (in_garvitec_models_TileRealmProxy.TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class), (Tile) obj, update, cache, flags));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(in_garvitec_models_SponsorRealmProxy.copyOrUpdate(realm, (in_garvitec_models_SponsorRealmProxy.SponsorColumnInfo) realm.getSchema().getColumnInfo(Sponsor.class), (Sponsor) obj, update, cache, flags));
        } else if (clazz.equals(SpeakerImage.class)) {
            return clazz.cast(in_garvitec_models_SpeakerImageRealmProxy.copyOrUpdate(realm, (in_garvitec_models_SpeakerImageRealmProxy.SpeakerImageColumnInfo) realm.getSchema().getColumnInfo(SpeakerImage.class), (SpeakerImage) obj, update, cache, flags));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(in_garvitec_models_SpeakerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_SpeakerRealmProxy.SpeakerColumnInfo) realm.getSchema().getColumnInfo(Speaker.class), (Speaker) obj, update, cache, flags));
        } else if (clazz.equals(Setup.class)) {
            return clazz.cast(in_garvitec_models_SetupRealmProxy.copyOrUpdate(realm, (in_garvitec_models_SetupRealmProxy.SetupColumnInfo) realm.getSchema().getColumnInfo(Setup.class), (Setup) obj, update, cache, flags));
        } else if (clazz.equals(Reply.class)) {
            return clazz.cast(in_garvitec_models_ReplyRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ReplyRealmProxy.ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class), (Reply) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(in_garvitec_models_RealmStringRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(ProfileTile.class)) {
            return clazz.cast(in_garvitec_models_ProfileTileRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ProfileTileRealmProxy.ProfileTileColumnInfo) realm.getSchema().getColumnInfo(ProfileTile.class), (ProfileTile) obj, update, cache, flags));
        } else if (clazz.equals(ProfileSection.class)) {
            return clazz.cast(in_garvitec_models_ProfileSectionRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ProfileSectionRealmProxy.ProfileSectionColumnInfo) realm.getSchema().getColumnInfo(ProfileSection.class), (ProfileSection) obj, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(in_garvitec_models_ProductRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), (Product) obj, update, cache, flags));
        } else if (clazz.equals(Poster.class)) {
            return clazz.cast(in_garvitec_models_PosterRealmProxy.copyOrUpdate(realm, (in_garvitec_models_PosterRealmProxy.PosterColumnInfo) realm.getSchema().getColumnInfo(Poster.class), (Poster) obj, update, cache, flags));
        } else if (clazz.equals(Post.class)) {
            return clazz.cast(in_garvitec_models_PostRealmProxy.copyOrUpdate(realm, (in_garvitec_models_PostRealmProxy.PostColumnInfo) realm.getSchema().getColumnInfo(Post.class), (Post) obj, update, cache, flags));
        } else if (clazz.equals(Poll.class)) {
            return clazz.cast(in_garvitec_models_PollRealmProxy.copyOrUpdate(realm, (in_garvitec_models_PollRealmProxy.PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class), (Poll) obj, update, cache, flags));
        } else if (clazz.equals(ParticipantField.class)) {
            return clazz.cast(in_garvitec_models_ParticipantFieldRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ParticipantFieldRealmProxy.ParticipantFieldColumnInfo) realm.getSchema().getColumnInfo(ParticipantField.class), (ParticipantField) obj, update, cache, flags));
        } else if (clazz.equals(Participant.class)) {
            return clazz.cast(in_garvitec_models_ParticipantRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ParticipantRealmProxy.ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class), (Participant) obj, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(in_garvitec_models_NewsRealmProxy.copyOrUpdate(realm, (in_garvitec_models_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) obj, update, cache, flags));
        } else if (clazz.equals(MultiEventSetup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventSetupRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventSetupRealmProxy.MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class), (MultiEventSetup) obj, update, cache, flags));
        } else if (clazz.equals(MultiEventImage.class)) {
            return clazz.cast(in_garvitec_models_MultiEventImageRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventImageRealmProxy.MultiEventImageColumnInfo) realm.getSchema().getColumnInfo(MultiEventImage.class), (MultiEventImage) obj, update, cache, flags));
        } else if (clazz.equals(MultiEventBackup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventBackupRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventBackupRealmProxy.MultiEventBackupColumnInfo) realm.getSchema().getColumnInfo(MultiEventBackup.class), (MultiEventBackup) obj, update, cache, flags));
        } else if (clazz.equals(MultiEvent.class)) {
            // The three MultiEvent-prefixed classes are tested just above, but with exact equals a
            // MultiEvent object reaches only this branch, whatever the order.
            return clazz.cast(in_garvitec_models_MultiEventRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventRealmProxy.MultiEventColumnInfo) realm.getSchema().getColumnInfo(MultiEvent.class), (MultiEvent) obj, update, cache, flags));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(in_garvitec_models_LocationRealmProxy.copyOrUpdate(realm, (in_garvitec_models_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(Location.class), (Location) obj, update, cache, flags));
        } else if (clazz.equals(InfoWrapper.class)) {
            return clazz.cast(in_garvitec_models_InfoWrapperRealmProxy.copyOrUpdate(realm, (in_garvitec_models_InfoWrapperRealmProxy.InfoWrapperColumnInfo) realm.getSchema().getColumnInfo(InfoWrapper.class), (InfoWrapper) obj, update, cache, flags));
        } else if (clazz.equals(InfoSetup.class)) {
            return clazz.cast(in_garvitec_models_InfoSetupRealmProxy.copyOrUpdate(realm, (in_garvitec_models_InfoSetupRealmProxy.InfoSetupColumnInfo) realm.getSchema().getColumnInfo(InfoSetup.class), (InfoSetup) obj, update, cache, flags));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(in_garvitec_models_GalleryRealmProxy.copyOrUpdate(realm, (in_garvitec_models_GalleryRealmProxy.GalleryColumnInfo) realm.getSchema().getColumnInfo(Gallery.class), (Gallery) obj, update, cache, flags));
        } else if (clazz.equals(ExhibitorImage.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorImageRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ExhibitorImageRealmProxy.ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class), (ExhibitorImage) obj, update, cache, flags));
        } else if (clazz.equals(Exhibitor.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ExhibitorRealmProxy.ExhibitorColumnInfo) realm.getSchema().getColumnInfo(Exhibitor.class), (Exhibitor) obj, update, cache, flags));
        } else if (clazz.equals(EventImage.class)) {
            return clazz.cast(in_garvitec_models_EventImageRealmProxy.copyOrUpdate(realm, (in_garvitec_models_EventImageRealmProxy.EventImageColumnInfo) realm.getSchema().getColumnInfo(EventImage.class), (EventImage) obj, update, cache, flags));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(in_garvitec_models_EventRealmProxy.copyOrUpdate(realm, (in_garvitec_models_EventRealmProxy.EventColumnInfo) realm.getSchema().getColumnInfo(Event.class), (Event) obj, update, cache, flags));
        } else if (clazz.equals(DynamicInfo.class)) {
            return clazz.cast(in_garvitec_models_DynamicInfoRealmProxy.copyOrUpdate(realm, (in_garvitec_models_DynamicInfoRealmProxy.DynamicInfoColumnInfo) realm.getSchema().getColumnInfo(DynamicInfo.class), (DynamicInfo) obj, update, cache, flags));
        } else if (clazz.equals(CustomField.class)) {
            return clazz.cast(in_garvitec_models_CustomFieldRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CustomFieldRealmProxy.CustomFieldColumnInfo) realm.getSchema().getColumnInfo(CustomField.class), (CustomField) obj, update, cache, flags));
        } else if (clazz.equals(CourseFavourite.class)) {
            return clazz.cast(in_garvitec_models_CourseFavouriteRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CourseFavouriteRealmProxy.CourseFavouriteColumnInfo) realm.getSchema().getColumnInfo(CourseFavourite.class), (CourseFavourite) obj, update, cache, flags));
        } else if (clazz.equals(Course.class)) {
            return clazz.cast(in_garvitec_models_CourseRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CourseRealmProxy.CourseColumnInfo) realm.getSchema().getColumnInfo(Course.class), (Course) obj, update, cache, flags));
        } else if (clazz.equals(ConditionRule.class)) {
            return clazz.cast(in_garvitec_models_ConditionRuleRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ConditionRuleRealmProxy.ConditionRuleColumnInfo) realm.getSchema().getColumnInfo(ConditionRule.class), (ConditionRule) obj, update, cache, flags));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(in_garvitec_models_CommentRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), (Comment) obj, update, cache, flags));
        } else if (clazz.equals(Color.class)) {
            return clazz.cast(in_garvitec_models_ColorRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ColorRealmProxy.ColorColumnInfo) realm.getSchema().getColumnInfo(Color.class), (Color) obj, update, cache, flags));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(in_garvitec_models_ClassificationRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ClassificationRealmProxy.ClassificationColumnInfo) realm.getSchema().getColumnInfo(Classification.class), (Classification) obj, update, cache, flags));
        } else if (clazz.equals(Certification.class)) {
            return clazz.cast(in_garvitec_models_CertificationRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CertificationRealmProxy.CertificationColumnInfo) realm.getSchema().getColumnInfo(Certification.class), (Certification) obj, update, cache, flags));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(in_garvitec_models_CategoryRealmProxy.copyOrUpdate(realm, (in_garvitec_models_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), (Category) obj, update, cache, flags));
        } else if (clazz.equals(Building.class)) {
            return clazz.cast(in_garvitec_models_BuildingRealmProxy.copyOrUpdate(realm, (in_garvitec_models_BuildingRealmProxy.BuildingColumnInfo) realm.getSchema().getColumnInfo(Building.class), (Building) obj, update, cache, flags));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(in_garvitec_models_AuthorRealmProxy.copyOrUpdate(realm, (in_garvitec_models_AuthorRealmProxy.AuthorColumnInfo) realm.getSchema().getColumnInfo(Author.class), (Author) obj, update, cache, flags));
        } else {
            // Reached, for example, by an instance of a plain subclass of a model class. Its
            // getClass() is neither a listed class nor a proxy, and unlike hasPrimaryKeyImpl no
            // supertype match is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object to its table through the proxy's static insert and returns the long that
     * call returns unchanged. The class is derived from the object in the same way as in
     * copyOrUpdate. cache is passed through, so a caller inserting several related objects can
     * share one map across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Example: inserting an unmanaged new MessageAuthor() takes this first branch and returns
        // the proxy insert's long result directly.
        if (clazz.equals(MessageAuthor.class)) {
            return in_garvitec_models_chats_MessageAuthorRealmProxy.insert(realm, (MessageAuthor) object, cache);
        } else if (clazz.equals(Message.class)) {
            return in_garvitec_models_chats_MessageRealmProxy.insert(realm, (Message) object, cache);
        } else if (clazz.equals(Channel.class)) {
            return in_garvitec_models_chats_ChannelRealmProxy.insert(realm, (Channel) object, cache);
        } else if (clazz.equals(VenueCategory.class)) {
            return in_garvitec_models_VenueCategoryRealmProxy.insert(realm, (VenueCategory) object, cache);
        } else if (clazz.equals(Venue.class)) {
            return in_garvitec_models_VenueRealmProxy.insert(realm, (Venue) object, cache);
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return in_garvitec_models_TwitterProfileBannerRealmProxy.insert(realm, (TwitterProfileBanner) object, cache);
        } else if (clazz.equals(Tile.class)) {
            return in_garvitec_models_TileRealmProxy.insert(realm, (Tile) object, cache);
        } else if (clazz.equals(Sponsor.class)) {
            return in_garvitec_models_SponsorRealmProxy.insert(realm, (Sponsor) object, cache);
        } else if (clazz.equals(SpeakerImage.class)) {
            return in_garvitec_models_SpeakerImageRealmProxy.insert(realm, (SpeakerImage) object, cache);
        } else if (clazz.equals(Speaker.class)) {
            return in_garvitec_models_SpeakerRealmProxy.insert(realm, (Speaker) object, cache);
        } else if (clazz.equals(Setup.class)) {
            return in_garvitec_models_SetupRealmProxy.insert(realm, (Setup) object, cache);
        } else if (clazz.equals(Reply.class)) {
            return in_garvitec_models_ReplyRealmProxy.insert(realm, (Reply) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return in_garvitec_models_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return in_garvitec_models_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(ProfileTile.class)) {
            return in_garvitec_models_ProfileTileRealmProxy.insert(realm, (ProfileTile) object, cache);
        } else if (clazz.equals(ProfileSection.class)) {
            return in_garvitec_models_ProfileSectionRealmProxy.insert(realm, (ProfileSection) object, cache);
        } else if (clazz.equals(Product.class)) {
            return in_garvitec_models_ProductRealmProxy.insert(realm, (Product) object, cache);
        } else if (clazz.equals(Poster.class)) {
            return in_garvitec_models_PosterRealmProxy.insert(realm, (Poster) object, cache);
        } else if (clazz.equals(Post.class)) {
            return in_garvitec_models_PostRealmProxy.insert(realm, (Post) object, cache);
        } else if (clazz.equals(Poll.class)) {
            return in_garvitec_models_PollRealmProxy.insert(realm, (Poll) object, cache);
        } else if (clazz.equals(ParticipantField.class)) {
            return in_garvitec_models_ParticipantFieldRealmProxy.insert(realm, (ParticipantField) object, cache);
        } else if (clazz.equals(Participant.class)) {
            return in_garvitec_models_ParticipantRealmProxy.insert(realm, (Participant) object, cache);
        } else if (clazz.equals(News.class)) {
            return in_garvitec_models_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(MultiEventSetup.class)) {
            return in_garvitec_models_MultiEventSetupRealmProxy.insert(realm, (MultiEventSetup) object, cache);
        } else if (clazz.equals(MultiEventImage.class)) {
            return in_garvitec_models_MultiEventImageRealmProxy.insert(realm, (MultiEventImage) object, cache);
        } else if (clazz.equals(MultiEventBackup.class)) {
            return in_garvitec_models_MultiEventBackupRealmProxy.insert(realm, (MultiEventBackup) object, cache);
        } else if (clazz.equals(MultiEvent.class)) {
            return in_garvitec_models_MultiEventRealmProxy.insert(realm, (MultiEvent) object, cache);
        } else if (clazz.equals(Location.class)) {
            return in_garvitec_models_LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(InfoWrapper.class)) {
            return in_garvitec_models_InfoWrapperRealmProxy.insert(realm, (InfoWrapper) object, cache);
        } else if (clazz.equals(InfoSetup.class)) {
            return in_garvitec_models_InfoSetupRealmProxy.insert(realm, (InfoSetup) object, cache);
        } else if (clazz.equals(Gallery.class)) {
            return in_garvitec_models_GalleryRealmProxy.insert(realm, (Gallery) object, cache);
        } else if (clazz.equals(ExhibitorImage.class)) {
            return in_garvitec_models_ExhibitorImageRealmProxy.insert(realm, (ExhibitorImage) object, cache);
        } else if (clazz.equals(Exhibitor.class)) {
            return in_garvitec_models_ExhibitorRealmProxy.insert(realm, (Exhibitor) object, cache);
        } else if (clazz.equals(EventImage.class)) {
            return in_garvitec_models_EventImageRealmProxy.insert(realm, (EventImage) object, cache);
        } else if (clazz.equals(Event.class)) {
            return in_garvitec_models_EventRealmProxy.insert(realm, (Event) object, cache);
        } else if (clazz.equals(DynamicInfo.class)) {
            return in_garvitec_models_DynamicInfoRealmProxy.insert(realm, (DynamicInfo) object, cache);
        } else if (clazz.equals(CustomField.class)) {
            return in_garvitec_models_CustomFieldRealmProxy.insert(realm, (CustomField) object, cache);
        } else if (clazz.equals(CourseFavourite.class)) {
            return in_garvitec_models_CourseFavouriteRealmProxy.insert(realm, (CourseFavourite) object, cache);
        } else if (clazz.equals(Course.class)) {
            return in_garvitec_models_CourseRealmProxy.insert(realm, (Course) object, cache);
        } else if (clazz.equals(ConditionRule.class)) {
            return in_garvitec_models_ConditionRuleRealmProxy.insert(realm, (ConditionRule) object, cache);
        } else if (clazz.equals(Comment.class)) {
            return in_garvitec_models_CommentRealmProxy.insert(realm, (Comment) object, cache);
        } else if (clazz.equals(Color.class)) {
            return in_garvitec_models_ColorRealmProxy.insert(realm, (Color) object, cache);
        } else if (clazz.equals(Classification.class)) {
            return in_garvitec_models_ClassificationRealmProxy.insert(realm, (Classification) object, cache);
        } else if (clazz.equals(Certification.class)) {
            return in_garvitec_models_CertificationRealmProxy.insert(realm, (Certification) object, cache);
        } else if (clazz.equals(Category.class)) {
            return in_garvitec_models_CategoryRealmProxy.insert(realm, (Category) object, cache);
        } else if (clazz.equals(Building.class)) {
            return in_garvitec_models_BuildingRealmProxy.insert(realm, (Building) object, cache);
        } else if (clazz.equals(Author.class)) {
            return in_garvitec_models_AuthorRealmProxy.insert(realm, (Author) object, cache);
        } else {
            // Same condition as in copyOrUpdate: the object's class, reduced from a proxy to its
            // superclass where needed, equals none of the 47.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one shared cache. The first element goes through the
     * single-object proxy insert; if more remain, the same iterator, already past the first
     * element, goes to the proxy's iterator-based insert. Only the first element decides the
     * route, so the collection is expected to hold a single model class. An empty collection does
     * nothing and does not throw.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Created once and handed on, so the second call continues from the second element.
        // Obtaining a new iterator for that call would pass the first element to the proxy a
        // second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so it can hold the first element; it is assigned only when the
        // collection is non-empty.
        RealmModel object;
        // Uses the collection's size as the starting capacity; 0 for an empty collection, where
        // the map is never used. The same instance is passed to both proxy calls below, so
        // whatever the first call stores is present for the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection this test fails and the method returns without touching realm
        // or any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Example: for a list of three Tile objects, the first goes through the Tile branch of
            // this chain, and the other two go through the Tile branch of the second chain with
            // the same iterator and cache.
            if (clazz.equals(MessageAuthor.class)) {
                in_garvitec_models_chats_MessageAuthorRealmProxy.insert(realm, (MessageAuthor) object, cache);
            } else if (clazz.equals(Message.class)) {
                in_garvitec_models_chats_MessageRealmProxy.insert(realm, (Message) object, cache);
            } else if (clazz.equals(Channel.class)) {
                in_garvitec_models_chats_ChannelRealmProxy.insert(realm, (Channel) object, cache);
            } else if (clazz.equals(VenueCategory.class)) {
                in_garvitec_models_VenueCategoryRealmProxy.insert(realm, (VenueCategory) object, cache);
            } else if (clazz.equals(Venue.class)) {
                in_garvitec_models_VenueRealmProxy.insert(realm, (Venue) object, cache);
            } else if (clazz.equals(TwitterProfileBanner.class)) {
                in_garvitec_models_TwitterProfileBannerRealmProxy.insert(realm, (TwitterProfileBanner) object, cache);
            } else if (clazz.equals(Tile.class)) {
                in_garvitec_models_TileRealmProxy.insert(realm, (Tile) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                in_garvitec_models_SponsorRealmProxy.insert(realm, (Sponsor) object, cache);
            } else if (clazz.equals(SpeakerImage.class)) {
                in_garvitec_models_SpeakerImageRealmProxy.insert(realm, (SpeakerImage) object, cache);
            } else if (clazz.equals(Speaker.class)) {
                in_garvitec_models_SpeakerRealmProxy.insert(realm, (Speaker) object, cache);
            } else if (clazz.equals(Setup.class)) {
                in_garvitec_models_SetupRealmProxy.insert(realm, (Setup) object, cache);
            } else if (clazz.equals(Reply.class)) {
                in_garvitec_models_ReplyRealmProxy.insert(realm, (Reply) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                in_garvitec_models_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                in_garvitec_models_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(ProfileTile.class)) {
                in_garvitec_models_ProfileTileRealmProxy.insert(realm, (ProfileTile) object, cache);
            } else if (clazz.equals(ProfileSection.class)) {
                in_garvitec_models_ProfileSectionRealmProxy.insert(realm, (ProfileSection) object, cache);
            } else if (clazz.equals(Product.class)) {
                in_garvitec_models_ProductRealmProxy.insert(realm, (Product) object, cache);
            } else if (clazz.equals(Poster.class)) {
                in_garvitec_models_PosterRealmProxy.insert(realm, (Poster) object, cache);
            } else if (clazz.equals(Post.class)) {
                in_garvitec_models_PostRealmProxy.insert(realm, (Post) object, cache);
            } else if (clazz.equals(Poll.class)) {
                in_garvitec_models_PollRealmProxy.insert(realm, (Poll) object, cache);
            } else if (clazz.equals(ParticipantField.class)) {
                in_garvitec_models_ParticipantFieldRealmProxy.insert(realm, (ParticipantField) object, cache);
            } else if (clazz.equals(Participant.class)) {
                in_garvitec_models_ParticipantRealmProxy.insert(realm, (Participant) object, cache);
            } else if (clazz.equals(News.class)) {
                in_garvitec_models_NewsRealmProxy.insert(realm, (News) object, cache);
            } else if (clazz.equals(MultiEventSetup.class)) {
                in_garvitec_models_MultiEventSetupRealmProxy.insert(realm, (MultiEventSetup) object, cache);
            } else if (clazz.equals(MultiEventImage.class)) {
                in_garvitec_models_MultiEventImageRealmProxy.insert(realm, (MultiEventImage) object, cache);
            } else if (clazz.equals(MultiEventBackup.class)) {
                in_garvitec_models_MultiEventBackupRealmProxy.insert(realm, (MultiEventBackup) object, cache);
            } else if (clazz.equals(MultiEvent.class)) {
                in_garvitec_models_MultiEventRealmProxy.insert(realm, (MultiEvent) object, cache);
            } else if (clazz.equals(Location.class)) {
                in_garvitec_models_LocationRealmProxy.insert(realm, (Location) object, cache);
            } else if (clazz.equals(InfoWrapper.class)) {
                in_garvitec_models_InfoWrapperRealmProxy.insert(realm, (InfoWrapper) object, cache);
            } else if (clazz.equals(InfoSetup.class)) {
                in_garvitec_models_InfoSetupRealmProxy.insert(realm, (InfoSetup) object, cache);
            } else if (clazz.equals(Gallery.class)) {
                in_garvitec_models_GalleryRealmProxy.insert(realm, (Gallery) object, cache);
            } else if (clazz.equals(ExhibitorImage.class)) {
                in_garvitec_models_ExhibitorImageRealmProxy.insert(realm, (ExhibitorImage) object, cache);
            } else if (clazz.equals(Exhibitor.class)) {
                in_garvitec_models_ExhibitorRealmProxy.insert(realm, (Exhibitor) object, cache);
            } else if (clazz.equals(EventImage.class)) {
                in_garvitec_models_EventImageRealmProxy.insert(realm, (EventImage) object, cache);
            } else if (clazz.equals(Event.class)) {
                in_garvitec_models_EventRealmProxy.insert(realm, (Event) object, cache);
            } else if (clazz.equals(DynamicInfo.class)) {
                in_garvitec_models_DynamicInfoRealmProxy.insert(realm, (DynamicInfo) object, cache);
            } else if (clazz.equals(CustomField.class)) {
                in_garvitec_models_CustomFieldRealmProxy.insert(realm, (CustomField) object, cache);
            } else if (clazz.equals(CourseFavourite.class)) {
                in_garvitec_models_CourseFavouriteRealmProxy.insert(realm, (CourseFavourite) object, cache);
            } else if (clazz.equals(Course.class)) {
                in_garvitec_models_CourseRealmProxy.insert(realm, (Course) object, cache);
            } else if (clazz.equals(ConditionRule.class)) {
                in_garvitec_models_ConditionRuleRealmProxy.insert(realm, (ConditionRule) object, cache);
            } else if (clazz.equals(Comment.class)) {
                in_garvitec_models_CommentRealmProxy.insert(realm, (Comment) object, cache);
            } else if (clazz.equals(Color.class)) {
                in_garvitec_models_ColorRealmProxy.insert(realm, (Color) object, cache);
            } else if (clazz.equals(Classification.class)) {
                in_garvitec_models_ClassificationRealmProxy.insert(realm, (Classification) object, cache);
            } else if (clazz.equals(Certification.class)) {
                in_garvitec_models_CertificationRealmProxy.insert(realm, (Certification) object, cache);
            } else if (clazz.equals(Category.class)) {
                in_garvitec_models_CategoryRealmProxy.insert(realm, (Category) object, cache);
            } else if (clazz.equals(Building.class)) {
                in_garvitec_models_BuildingRealmProxy.insert(realm, (Building) object, cache);
            } else if (clazz.equals(Author.class)) {
                in_garvitec_models_AuthorRealmProxy.insert(realm, (Author) object, cache);
            } else {
                // Thrown before the iterator advances any further, so when the first element's
                // class is unknown nothing from the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, where the single-object call above has already
            // done all the work.
            if (iterator.hasNext()) {
                // The class test is repeated rather than remembered from the first chain. Both
                // chains must list the same classes, or a class present only in the first would
                // insert one element and then throw here.
                if (clazz.equals(MessageAuthor.class)) {
                    in_garvitec_models_chats_MessageAuthorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    in_garvitec_models_chats_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Channel.class)) {
                    in_garvitec_models_chats_ChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VenueCategory.class)) {
                    in_garvitec_models_VenueCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Venue.class)) {
                    in_garvitec_models_VenueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TwitterProfileBanner.class)) {
                    in_garvitec_models_TwitterProfileBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    in_garvitec_models_TileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sponsor.class)) {
                    in_garvitec_models_SponsorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SpeakerImage.class)) {
                    in_garvitec_models_SpeakerImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Speaker.class)) {
                    in_garvitec_models_SpeakerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Setup.class)) {
                    in_garvitec_models_SetupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Reply.class)) {
                    in_garvitec_models_ReplyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    in_garvitec_models_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    in_garvitec_models_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileTile.class)) {
                    in_garvitec_models_ProfileTileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileSection.class)) {
                    in_garvitec_models_ProfileSectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    in_garvitec_models_ProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Poster.class)) {
                    in_garvitec_models_PosterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Post.class)) {
                    in_garvitec_models_PostRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Poll.class)) {
                    in_garvitec_models_PollRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ParticipantField.class)) {
                    in_garvitec_models_ParticipantFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Participant.class)) {
                    in_garvitec_models_ParticipantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    in_garvitec_models_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MultiEventSetup.class)) {
                    in_garvitec_models_MultiEventSetupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MultiEventImage.class)) {
                    in_garvitec_models_MultiEventImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MultiEventBackup.class)) {
                    in_garvitec_models_MultiEventBackupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MultiEvent.class)) {
                    in_garvitec_models_MultiEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    in_garvitec_models_LocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoWrapper.class)) {
                    in_garvitec_models_InfoWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoSetup.class)) {
                    in_garvitec_models_InfoSetupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Gallery.class)) {
                    in_garvitec_models_GalleryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExhibitorImage.class)) {
                    in_garvitec_models_ExhibitorImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Exhibitor.class)) {
                    in_garvitec_models_ExhibitorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EventImage.class)) {
                    in_garvitec_models_EventImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Event.class)) {
                    in_garvitec_models_EventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicInfo.class)) {
                    in_garvitec_models_DynamicInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomField.class)) {
                    in_garvitec_models_CustomFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseFavourite.class)) {
                    in_garvitec_models_CourseFavouriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Course.class)) {
                    in_garvitec_models_CourseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConditionRule.class)) {
                    in_garvitec_models_ConditionRuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    in_garvitec_models_CommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Color.class)) {
                    in_garvitec_models_ColorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Classification.class)) {
                    in_garvitec_models_ClassificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Certification.class)) {
                    in_garvitec_models_CertificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    in_garvitec_models_CategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Building.class)) {
                    in_garvitec_models_BuildingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Author.class)) {
                    in_garvitec_models_AuthorRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate instead
     * of insert. The class is derived from obj the same way, and the long returned by the proxy is
     * handed back unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Example: a managed Venue reduces to Venue.class via getSuperclass and lands on the Venue
        // branch further down; an unmanaged MessageAuthor lands here.
        if (clazz.equals(MessageAuthor.class)) {
            return in_garvitec_models_chats_MessageAuthorRealmProxy.insertOrUpdate(realm, (MessageAuthor) obj, cache);
        } else if (clazz.equals(Message.class)) {
            return in_garvitec_models_chats_MessageRealmProxy.insertOrUpdate(realm, (Message) obj, cache);
        } else if (clazz.equals(Channel.class)) {
            return in_garvitec_models_chats_ChannelRealmProxy.insertOrUpdate(realm, (Channel) obj, cache);
        } else if (clazz.equals(VenueCategory.class)) {
            return in_garvitec_models_VenueCategoryRealmProxy.insertOrUpdate(realm, (VenueCategory) obj, cache);
        } else if (clazz.equals(Venue.class)) {
            return in_garvitec_models_VenueRealmProxy.insertOrUpdate(realm, (Venue) obj, cache);
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return in_garvitec_models_TwitterProfileBannerRealmProxy.insertOrUpdate(realm, (TwitterProfileBanner) obj, cache);
        } else if (clazz.equals(Tile.class)) {
            return in_garvitec_models_TileRealmProxy.insertOrUpdate(realm, (Tile) obj, cache);
        } else if (clazz.equals(Sponsor.class)) {
            return in_garvitec_models_SponsorRealmProxy.insertOrUpdate(realm, (Sponsor) obj, cache);
        } else if (clazz.equals(SpeakerImage.class)) {
            return in_garvitec_models_SpeakerImageRealmProxy.insertOrUpdate(realm, (SpeakerImage) obj, cache);
        } else if (clazz.equals(Speaker.class)) {
            return in_garvitec_models_SpeakerRealmProxy.insertOrUpdate(realm, (Speaker) obj, cache);
        } else if (clazz.equals(Setup.class)) {
            return in_garvitec_models_SetupRealmProxy.insertOrUpdate(realm, (Setup) obj, cache);
        } else if (clazz.equals(Reply.class)) {
            return in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, (Reply) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            return in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) obj, cache);
        } else if (clazz.equals(ProfileTile.class)) {
            return in_garvitec_models_ProfileTileRealmProxy.insertOrUpdate(realm, (ProfileTile) obj, cache);
        } else if (clazz.equals(ProfileSection.class)) {
            return in_garvitec_models_ProfileSectionRealmProxy.insertOrUpdate(realm, (ProfileSection) obj, cache);
        } else if (clazz.equals(Product.class)) {
            return in_garvitec_models_ProductRealmProxy.insertOrUpdate(realm, (Product) obj, cache);
        } else if (clazz.equals(Poster.class)) {
            return in_garvitec_models_PosterRealmProxy.insertOrUpdate(realm, (Poster) obj, cache);
        } else if (clazz.equals(Post.class)) {
            return in_garvitec_models_PostRealmProxy.insertOrUpdate(realm, (Post) obj, cache);
        } else if (clazz.equals(Poll.class)) {
            return in_garvitec_models_PollRealmProxy.insertOrUpdate(realm, (Poll) obj, cache);
        } else if (clazz.equals(ParticipantField.class)) {
            return in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, (ParticipantField) obj, cache);
        } else if (clazz.equals(Participant.class)) {
            return in_garvitec_models_ParticipantRealmProxy.insertOrUpdate(realm, (Participant) obj, cache);
        } else if (clazz.equals(News.class)) {
            return in_garvitec_models_NewsRealmProxy.insertOrUpdate(realm, (News) obj, cache);
        } else if (clazz.equals(MultiEventSetup.class)) {
            return in_garvitec_models_MultiEventSetupRealmProxy.insertOrUpdate(realm, (MultiEventSetup) obj, cache);
        } else if (clazz.equals(MultiEventImage.class)) {
            return in_garvitec_models_MultiEventImageRealmProxy.insertOrUpdate(realm, (MultiEventImage) obj, cache);
        } else if (clazz.equals(MultiEventBackup.class)) {
            return in_garvitec_models_MultiEventBackupRealmProxy.insertOrUpdate(realm, (MultiEventBackup) obj, cache);
        } else if (clazz.equals(MultiEvent.class)) {
            return in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, (MultiEvent) obj, cache);
        } else if (clazz.equals(Location.class)) {
            return in_garvitec_models_LocationRealmProxy.insertOrUpdate(realm, (Location) obj, cache);
        } else if (clazz.equals(InfoWrapper.class)) {
            return in_garvitec_models_InfoWrapperRealmProxy.insertOrUpdate(realm, (InfoWrapper) obj, cache);
        } else if (clazz.equals(InfoSetup.class)) {
            return in_garvitec_models_InfoSetupRealmProxy.insertOrUpdate(realm, (InfoSetup) obj, cache);
        } else if (clazz.equals(Gallery.class)) {
            return in_garvitec_models_GalleryRealmProxy.insertOrUpdate(realm, (Gallery) obj, cache);
        } else if (clazz.equals(ExhibitorImage.class)) {
            return in_garvitec_models_ExhibitorImageRealmProxy.insertOrUpdate(realm, (ExhibitorImage) obj, cache);
        } else if (clazz.equals(Exhibitor.class)) {
            return in_garvitec_models_ExhibitorRealmProxy.insertOrUpdate(realm, (Exhibitor) obj, cache);
        } else if (clazz.equals(EventImage.class)) {
            return in_garvitec_models_EventImageRealmProxy.insertOrUpdate(realm, (EventImage) obj, cache);
        } else if (clazz.equals(Event.class)) {
            return in_garvitec_models_EventRealmProxy.insertOrUpdate(realm, (Event) obj, cache);
        } else if (clazz.equals(DynamicInfo.class)) {
            return in_garvitec_models_DynamicInfoRealmProxy.insertOrUpdate(realm, (DynamicInfo) obj, cache);
        } else if (clazz.equals(CustomField.class)) {
            return in_garvitec_models_CustomFieldRealmProxy.insertOrUpdate(realm, (CustomField) obj, cache);
        } else if (clazz.equals(CourseFavourite.class)) {
            return in_garvitec_models_CourseFavouriteRealmProxy.insertOrUpdate(realm, (CourseFavourite) obj, cache);
        } else if (clazz.equals(Course.class)) {
            return in_garvitec_models_CourseRealmProxy.insertOrUpdate(realm, (Course) obj, cache);
        } else if (clazz.equals(ConditionRule.class)) {
            return in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, (ConditionRule) obj, cache);
        } else if (clazz.equals(Comment.class)) {
            return in_garvitec_models_CommentRealmProxy.insertOrUpdate(realm, (Comment) obj, cache);
        } else if (clazz.equals(Color.class)) {
            return in_garvitec_models_ColorRealmProxy.insertOrUpdate(realm, (Color) obj, cache);
        } else if (clazz.equals(Classification.class)) {
            return in_garvitec_models_ClassificationRealmProxy.insertOrUpdate(realm, (Classification) obj, cache);
        } else if (clazz.equals(Certification.class)) {
            return in_garvitec_models_CertificationRealmProxy.insertOrUpdate(realm, (Certification) obj, cache);
        } else if (clazz.equals(Category.class)) {
            return in_garvitec_models_CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else if (clazz.equals(Building.class)) {
            return in_garvitec_models_BuildingRealmProxy.insertOrUpdate(realm, (Building) obj, cache);
        } else if (clazz.equals(Author.class)) {
            return in_garvitec_models_AuthorRealmProxy.insertOrUpdate(realm, (Author) obj, cache);
        } else {
            // Reached under the same conditions as the throw in insert: the object's class matches
            // none of the 47 once any proxy has been reduced to its superclass.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, structured like the collection insert above. The first
     * element picks the proxy and is written singly, then the shared iterator and cache go to the
     * proxy's iterator-based insertOrUpdate. An empty collection does nothing, and a collection
     * mixing classes is routed entirely by its first element.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The single iterator is what lets the second proxy call resume after the first element
        // instead of processing it twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache for the whole collection, shared by both proxy calls below; sized from the
        // element count as a starting capacity.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection fails this test, so the method returns without writing anything.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Example: a list of two MessageAuthor objects sends the first here and the second
            // through the MessageAuthor branch of the iterator chain below.
            if (clazz.equals(MessageAuthor.class)) {
                in_garvitec_models_chats_MessageAuthorRealmProxy.insertOrUpdate(realm, (MessageAuthor) object, cache);
            } else if (clazz.equals(Message.class)) {
                in_garvitec_models_chats_MessageRealmProxy.insertOrUpdate(realm, (Message) object, cache);
            } else if (clazz.equals(Channel.class)) {
                in_garvitec_models_chats_ChannelRealmProxy.insertOrUpdate(realm, (Channel) object, cache);
            } else if (clazz.equals(VenueCategory.class)) {
                in_garvitec_models_VenueCategoryRealmProxy.insertOrUpdate(realm, (VenueCategory) object, cache);
            } else if (clazz.equals(Venue.class)) {
                in_garvitec_models_VenueRealmProxy.insertOrUpdate(realm, (Venue) object, cache);
            } else if (clazz.equals(TwitterProfileBanner.class)) {
                in_garvitec_models_TwitterProfileBannerRealmProxy.insertOrUpdate(realm, (TwitterProfileBanner) object, cache);
            } else if (clazz.equals(Tile.class)) {
                in_garvitec_models_TileRealmProxy.insertOrUpdate(realm, (Tile) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                in_garvitec_models_SponsorRealmProxy.insertOrUpdate(realm, (Sponsor) object, cache);
            } else if (clazz.equals(SpeakerImage.class)) {
                in_garvitec_models_SpeakerImageRealmProxy.insertOrUpdate(realm, (SpeakerImage) object, cache);
            } else if (clazz.equals(Speaker.class)) {
                in_garvitec_models_SpeakerRealmProxy.insertOrUpdate(realm, (Speaker) object, cache);
            } else if (clazz.equals(Setup.class)) {
                in_garvitec_models_SetupRealmProxy.insertOrUpdate(realm, (Setup) object, cache);
            } else if (clazz.equals(Reply.class)) {
                in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, (Reply) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(ProfileTile.class)) {
                in_garvitec_models_ProfileTileRealmProxy.insertOrUpdate(realm, (ProfileTile) object, cache);
            } else if (clazz.equals(ProfileSection.class)) {
                in_garvitec_models_ProfileSectionRealmProxy.insertOrUpdate(realm, (ProfileSection) object, cache);
            } else if (clazz.equals(Product.class)) {
                in_garvitec_models_ProductRealmProxy.insertOrUpdate(realm, (Product) object, cache);
            } else if (clazz.equals(Poster.class)) {
                in_garvitec_models_PosterRealmProxy.insertOrUpdate(realm, (Poster) object, cache);
            } else if (clazz.equals(Post.class)) {
                in_garvitec_models_PostRealmProxy.insertOrUpdate(realm, (Post) object, cache);
            } else if (clazz.equals(Poll.class)) {
                in_garvitec_models_PollRealmProxy.insertOrUpdate(realm, (Poll) object, cache);
            } else if (clazz.equals(ParticipantField.class)) {
                in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, (ParticipantField) object, cache);
            } else if (clazz.equals(Participant.class)) {
                in_garvitec_models_ParticipantRealmProxy.insertOrUpdate(realm, (Participant) object, cache);
            } else if (clazz.equals(News.class)) {
                in_garvitec_models_NewsRealmProxy.insertOrUpdate(realm, (News) object, cache);
            } else if (clazz.equals(MultiEventSetup.class)) {
                in_garvitec_models_MultiEventSetupRealmProxy.insertOrUpdate(realm, (MultiEventSetup) object, cache);
            } else if (clazz.equals(MultiEventImage.class)) {
                in_garvitec_models_MultiEventImageRealmProxy.insertOrUpdate(realm, (MultiEventImage) object, cache);
            } else if (clazz.equals(MultiEventBackup.class)) {
                in_garvitec_models_MultiEventBackupRealmProxy.insertOrUpdate(realm, (MultiEventBackup) object, cache);
            } else if (clazz.equals(MultiEvent.class)) {
                in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, (MultiEvent) object, cache);
            } else if (clazz.equals(Location.class)) {
                in_garvitec_models_LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
            } else if (clazz.equals(InfoWrapper.class)) {
                in_garvitec_models_InfoWrapperRealmProxy.insertOrUpdate(realm, (InfoWrapper) object, cache);
            } else if (clazz.equals(InfoSetup.class)) {
                in_garvitec_models_InfoSetupRealmProxy.insertOrUpdate(realm, (InfoSetup) object, cache);
            } else if (clazz.equals(Gallery.class)) {
                in_garvitec_models_GalleryRealmProxy.insertOrUpdate(realm, (Gallery) object, cache);
            } else if (clazz.equals(ExhibitorImage.class)) {
                in_garvitec_models_ExhibitorImageRealmProxy.insertOrUpdate(realm, (ExhibitorImage) object, cache);
            } else if (clazz.equals(Exhibitor.class)) {
                in_garvitec_models_ExhibitorRealmProxy.insertOrUpdate(realm, (Exhibitor) object, cache);
            } else if (clazz.equals(EventImage.class)) {
                in_garvitec_models_EventImageRealmProxy.insertOrUpdate(realm, (EventImage) object, cache);
            } else if (clazz.equals(Event.class)) {
                in_garvitec_models_EventRealmProxy.insertOrUpdate(realm, (Event) object, cache);
            } else if (clazz.equals(DynamicInfo.class)) {
                in_garvitec_models_DynamicInfoRealmProxy.insertOrUpdate(realm, (DynamicInfo) object, cache);
            } else if (clazz.equals(CustomField.class)) {
                in_garvitec_models_CustomFieldRealmProxy.insertOrUpdate(realm, (CustomField) object, cache);
            } else if (clazz.equals(CourseFavourite.class)) {
                in_garvitec_models_CourseFavouriteRealmProxy.insertOrUpdate(realm, (CourseFavourite) object, cache);
            } else if (clazz.equals(Course.class)) {
                in_garvitec_models_CourseRealmProxy.insertOrUpdate(realm, (Course) object, cache);
            } else if (clazz.equals(ConditionRule.class)) {
                in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, (ConditionRule) object, cache);
            } else if (clazz.equals(Comment.class)) {
                in_garvitec_models_CommentRealmProxy.insertOrUpdate(realm, (Comment) object, cache);
            } else if (clazz.equals(Color.class)) {
                in_garvitec_models_ColorRealmProxy.insertOrUpdate(realm, (Color) object, cache);
            } else if (clazz.equals(Classification.class)) {
                in_garvitec_models_ClassificationRealmProxy.insertOrUpdate(realm, (Classification) object, cache);
            } else if (clazz.equals(Certification.class)) {
                in_garvitec_models_CertificationRealmProxy.insertOrUpdate(realm, (Certification) object, cache);
            } else if (clazz.equals(Category.class)) {
                in_garvitec_models_CategoryRealmProxy.insertOrUpdate(realm, (Category) object, cache);
            } else if (clazz.equals(Building.class)) {
                in_garvitec_models_BuildingRealmProxy.insertOrUpdate(realm, (Building) object, cache);
            } else if (clazz.equals(Author.class)) {
                in_garvitec_models_AuthorRealmProxy.insertOrUpdate(realm, (Author) object, cache);
            } else {
                // Nothing from the collection has been written when this throws, because the
                // unknown class was found before any proxy call.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held exactly one element; the call above has already
            // handled it.
            if (iterator.hasNext()) {
                // Must list the same classes as the chain above; a class missing only here would
                // have its first element written and then throw with the rest unwritten.
                if (clazz.equals(MessageAuthor.class)) {
                    in_garvitec_models_chats_MessageAuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    in_garvitec_models_chats_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Channel.class)) {
                    in_garvitec_models_chats_ChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VenueCategory.class)) {
                    in_garvitec_models_VenueCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Venue.class)) {
                    in_garvitec_models_VenueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwitterProfileBanner.class)) {
                    in_garvitec_models_TwitterProfileBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    in_garvitec_models_TileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sponsor.class)) {
                    in_garvitec_models_SponsorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeakerImage.class)) {
                    in_garvitec_models_SpeakerImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Speaker.class)) {
                    in_garvitec_models_SpeakerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Setup.class)) {
                    in_garvitec_models_SetupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Reply.class)) {
                    in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProfileTile.class)) {
                    in_garvitec_models_ProfileTileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProfileSection.class)) {
                    in_garvitec_models_ProfileSectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    in_garvitec_models_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Poster.class)) {
                    in_garvitec_models_PosterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Post.class)) {
                    in_garvitec_models_PostRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Poll.class)) {
                    in_garvitec_models_PollRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParticipantField.class)) {
                    in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Participant.class)) {
                    in_garvitec_models_ParticipantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    in_garvitec_models_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEventSetup.class)) {
                    in_garvitec_models_MultiEventSetupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEventImage.class)) {
                    in_garvitec_models_MultiEventImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEventBackup.class)) {
                    in_garvitec_models_MultiEventBackupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiEvent.class)) {
                    in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    in_garvitec_models_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoWrapper.class)) {
                    in_garvitec_models_InfoWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoSetup.class)) {
                    in_garvitec_models_InfoSetupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Gallery.class)) {
                    in_garvitec_models_GalleryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExhibitorImage.class)) {
                    in_garvitec_models_ExhibitorImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Exhibitor.class)) {
                    in_garvitec_models_ExhibitorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventImage.class)) {
                    in_garvitec_models_EventImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Event.class)) {
                    in_garvitec_models_EventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DynamicInfo.class)) {
                    in_garvitec_models_DynamicInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomField.class)) {
                    in_garvitec_models_CustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseFavourite.class)) {
                    in_garvitec_models_CourseFavouriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Course.class)) {
                    in_garvitec_models_CourseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConditionRule.class)) {
                    in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    in_garvitec_models_CommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Color.class)) {
                    in_garvitec_models_ColorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Classification.class)) {
                    in_garvitec_models_ClassificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Certification.class)) {
                    in_garvitec_models_CertificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    in_garvitec_models_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Building.class)) {
                    in_garvitec_models_BuildingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Author.class)) {
                    in_garvitec_models_AuthorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from an org.json JSONObject through the proxy's static
     * method. JSONException propagates unchanged, as the throws clause declares. Unlike
     * copyOrUpdate, the class comes from the caller rather than from an object, so it must be the
     * model class itself, and update is passed through as given.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any branch, so whatever checkClass rejects never reaches a proxy's JSON
        // parser.
        checkClass(clazz);

        // Example: clazz MessageAuthor.class sends json to the MessageAuthor proxy, and clazz.cast
        // gives the result the static type MessageAuthor.
        if (clazz.equals(MessageAuthor.class)) {
            // json is handed over as is. This method neither reads nor validates any key, so what
            // a missing or wrongly typed field does is decided inside the proxy.
            return clazz.cast(in_garvitec_models_chats_MessageAuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(in_garvitec_models_chats_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Channel.class)) {
            return clazz.cast(in_garvitec_models_chats_ChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VenueCategory.class)) {
            return clazz.cast(in_garvitec_models_VenueCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(in_garvitec_models_VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return clazz.cast(in_garvitec_models_TwitterProfileBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(in_garvitec_models_TileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(in_garvitec_models_SponsorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpeakerImage.class)) {
            return clazz.cast(in_garvitec_models_SpeakerImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(in_garvitec_models_SpeakerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Setup.class)) {
            return clazz.cast(in_garvitec_models_SetupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Reply.class)) {
            return clazz.cast(in_garvitec_models_ReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(in_garvitec_models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(in_garvitec_models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileTile.class)) {
            return clazz.cast(in_garvitec_models_ProfileTileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileSection.class)) {
            return clazz.cast(in_garvitec_models_ProfileSectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(in_garvitec_models_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Poster.class)) {
            return clazz.cast(in_garvitec_models_PosterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Post.class)) {
            return clazz.cast(in_garvitec_models_PostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Poll.class)) {
            return clazz.cast(in_garvitec_models_PollRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParticipantField.class)) {
            return clazz.cast(in_garvitec_models_ParticipantFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Participant.class)) {
            return clazz.cast(in_garvitec_models_ParticipantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(in_garvitec_models_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MultiEventSetup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventSetupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MultiEventImage.class)) {
            return clazz.cast(in_garvitec_models_MultiEventImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MultiEventBackup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventBackupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MultiEvent.class)) {
            return clazz.cast(in_garvitec_models_MultiEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(in_garvitec_models_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoWrapper.class)) {
            return clazz.cast(in_garvitec_models_InfoWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoSetup.class)) {
            return clazz.cast(in_garvitec_models_InfoSetupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(in_garvitec_models_GalleryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExhibitorImage.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Exhibitor.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventImage.class)) {
            return clazz.cast(in_garvitec_models_EventImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(in_garvitec_models_EventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DynamicInfo.class)) {
            return clazz.cast(in_garvitec_models_DynamicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomField.class)) {
            return clazz.cast(in_garvitec_models_CustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseFavourite.class)) {
            return clazz.cast(in_garvitec_models_CourseFavouriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Course.class)) {
            return clazz.cast(in_garvitec_models_CourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConditionRule.class)) {
            return clazz.cast(in_garvitec_models_ConditionRuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(in_garvitec_models_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Color.class)) {
            return clazz.cast(in_garvitec_models_ColorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(in_garvitec_models_ClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Certification.class)) {
            return clazz.cast(in_garvitec_models_CertificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(in_garvitec_models_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Building.class)) {
            return clazz.cast(in_garvitec_models_BuildingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(in_garvitec_models_AuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when clazz is none of the 47 model classes, including a proxy class passed
            // in place of its model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader through the proxy's static
     * createUsingJsonStream. The reader is passed in wherever the caller left it positioned, and
     * IOException from reading propagates. There is no update flag, unlike the JSONObject variant
     * above.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before any branch, so a rejected class does not consume anything from the
        // reader.
        checkClass(clazz);

        // Example: clazz Message.class fails this first test and is matched by the next branch,
        // which hands the same reader to the Message proxy.
        if (clazz.equals(MessageAuthor.class)) {
            return clazz.cast(in_garvitec_models_chats_MessageAuthorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(in_garvitec_models_chats_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Channel.class)) {
            return clazz.cast(in_garvitec_models_chats_ChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VenueCategory.class)) {
            return clazz.cast(in_garvitec_models_VenueCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(in_garvitec_models_VenueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return clazz.cast(in_garvitec_models_TwitterProfileBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(in_garvitec_models_TileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(in_garvitec_models_SponsorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SpeakerImage.class)) {
            return clazz.cast(in_garvitec_models_SpeakerImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(in_garvitec_models_SpeakerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Setup.class)) {
            return clazz.cast(in_garvitec_models_SetupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Reply.class)) {
            return clazz.cast(in_garvitec_models_ReplyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(in_garvitec_models_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(in_garvitec_models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileTile.class)) {
            return clazz.cast(in_garvitec_models_ProfileTileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileSection.class)) {
            return clazz.cast(in_garvitec_models_ProfileSectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(in_garvitec_models_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Poster.class)) {
            return clazz.cast(in_garvitec_models_PosterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Post.class)) {
            return clazz.cast(in_garvitec_models_PostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Poll.class)) {
            return clazz.cast(in_garvitec_models_PollRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ParticipantField.class)) {
            return clazz.cast(in_garvitec_models_ParticipantFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Participant.class)) {
            return clazz.cast(in_garvitec_models_ParticipantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(in_garvitec_models_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MultiEventSetup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventSetupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MultiEventImage.class)) {
            return clazz.cast(in_garvitec_models_MultiEventImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MultiEventBackup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventBackupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MultiEvent.class)) {
            return clazz.cast(in_garvitec_models_MultiEventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(in_garvitec_models_LocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoWrapper.class)) {
            return clazz.cast(in_garvitec_models_InfoWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoSetup.class)) {
            return clazz.cast(in_garvitec_models_InfoSetupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(in_garvitec_models_GalleryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExhibitorImage.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Exhibitor.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EventImage.class)) {
            return clazz.cast(in_garvitec_models_EventImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(in_garvitec_models_EventRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DynamicInfo.class)) {
            return clazz.cast(in_garvitec_models_DynamicInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomField.class)) {
            return clazz.cast(in_garvitec_models_CustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseFavourite.class)) {
            return clazz.cast(in_garvitec_models_CourseFavouriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Course.class)) {
            return clazz.cast(in_garvitec_models_CourseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConditionRule.class)) {
            return clazz.cast(in_garvitec_models_ConditionRuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(in_garvitec_models_CommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Color.class)) {
            return clazz.cast(in_garvitec_models_ColorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(in_garvitec_models_ClassificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Certification.class)) {
            return clazz.cast(in_garvitec_models_CertificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(in_garvitec_models_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Building.class)) {
            return clazz.cast(in_garvitec_models_BuildingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(in_garvitec_models_AuthorRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is handed to any proxy, so an unknown class leaves the
            // stream where the caller left it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of realmObject through the proxy's static createDetachedCopy, passing 0 as
     * the starting depth along with maxDepth and the cache. The class is always taken from
     * getSuperclass, with no instanceof test, so realmObject must be a proxy instance. For a plain
     * model instance whose direct superclass is not one of the listed classes, no branch matches
     * and the method throws.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: a managed MessageAuthor proxy has superclass MessageAuthor and lands here. An
        // unmanaged new MessageAuthor() would have its own superclass tested instead and would not
        // match this branch.
        if (clazz.equals(MessageAuthor.class)) {
            // The literal 0 is the depth of realmObject itself; maxDepth and cache are passed
            // through unchanged, so any depth limit is applied by the proxy.
            return clazz.cast(in_garvitec_models_chats_MessageAuthorRealmProxy.createDetachedCopy((MessageAuthor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(in_garvitec_models_chats_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Channel.class)) {
            return clazz.cast(in_garvitec_models_chats_ChannelRealmProxy.createDetachedCopy((Channel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VenueCategory.class)) {
            return clazz.cast(in_garvitec_models_VenueCategoryRealmProxy.createDetachedCopy((VenueCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(in_garvitec_models_VenueRealmProxy.createDetachedCopy((Venue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return clazz.cast(in_garvitec_models_TwitterProfileBannerRealmProxy.createDetachedCopy((TwitterProfileBanner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(in_garvitec_models_TileRealmProxy.createDetachedCopy((Tile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(in_garvitec_models_SponsorRealmProxy.createDetachedCopy((Sponsor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpeakerImage.class)) {
            return clazz.cast(in_garvitec_models_SpeakerImageRealmProxy.createDetachedCopy((SpeakerImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(in_garvitec_models_SpeakerRealmProxy.createDetachedCopy((Speaker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Setup.class)) {
            return clazz.cast(in_garvitec_models_SetupRealmProxy.createDetachedCopy((Setup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Reply.class)) {
            return clazz.cast(in_garvitec_models_ReplyRealmProxy.createDetachedCopy((Reply) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(in_garvitec_models_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(in_garvitec_models_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileTile.class)) {
            return clazz.cast(in_garvitec_models_ProfileTileRealmProxy.createDetachedCopy((ProfileTile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileSection.class)) {
            return clazz.cast(in_garvitec_models_ProfileSectionRealmProxy.createDetachedCopy((ProfileSection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(in_garvitec_models_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Poster.class)) {
            return clazz.cast(in_garvitec_models_PosterRealmProxy.createDetachedCopy((Poster) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Post.class)) {
            return clazz.cast(in_garvitec_models_PostRealmProxy.createDetachedCopy((Post) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Poll.class)) {
            return clazz.cast(in_garvitec_models_PollRealmProxy.createDetachedCopy((Poll) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParticipantField.class)) {
            return clazz.cast(in_garvitec_models_ParticipantFieldRealmProxy.createDetachedCopy((ParticipantField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Participant.class)) {
            return clazz.cast(in_garvitec_models_ParticipantRealmProxy.createDetachedCopy((Participant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(in_garvitec_models_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MultiEventSetup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventSetupRealmProxy.createDetachedCopy((MultiEventSetup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MultiEventImage.class)) {
            return clazz.cast(in_garvitec_models_MultiEventImageRealmProxy.createDetachedCopy((MultiEventImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MultiEventBackup.class)) {
            return clazz.cast(in_garvitec_models_MultiEventBackupRealmProxy.createDetachedCopy((MultiEventBackup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MultiEvent.class)) {
            return clazz.cast(in_garvitec_models_MultiEventRealmProxy.createDetachedCopy((MultiEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(in_garvitec_models_LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoWrapper.class)) {
            return clazz.cast(in_garvitec_models_InfoWrapperRealmProxy.createDetachedCopy((InfoWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoSetup.class)) {
            return clazz.cast(in_garvitec_models_InfoSetupRealmProxy.createDetachedCopy((InfoSetup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(in_garvitec_models_GalleryRealmProxy.createDetachedCopy((Gallery) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExhibitorImage.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorImageRealmProxy.createDetachedCopy((ExhibitorImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Exhibitor.class)) {
            return clazz.cast(in_garvitec_models_ExhibitorRealmProxy.createDetachedCopy((Exhibitor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EventImage.class)) {
            return clazz.cast(in_garvitec_models_EventImageRealmProxy.createDetachedCopy((EventImage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Event.class)) {
            return clazz.cast(in_garvitec_models_EventRealmProxy.createDetachedCopy((Event) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicInfo.class)) {
            return clazz.cast(in_garvitec_models_DynamicInfoRealmProxy.createDetachedCopy((DynamicInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomField.class)) {
            return clazz.cast(in_garvitec_models_CustomFieldRealmProxy.createDetachedCopy((CustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseFavourite.class)) {
            return clazz.cast(in_garvitec_models_CourseFavouriteRealmProxy.createDetachedCopy((CourseFavourite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Course.class)) {
            return clazz.cast(in_garvitec_models_CourseRealmProxy.createDetachedCopy((Course) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConditionRule.class)) {
            return clazz.cast(in_garvitec_models_ConditionRuleRealmProxy.createDetachedCopy((ConditionRule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(in_garvitec_models_CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Color.class)) {
            return clazz.cast(in_garvitec_models_ColorRealmProxy.createDetachedCopy((Color) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(in_garvitec_models_ClassificationRealmProxy.createDetachedCopy((Classification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Certification.class)) {
            return clazz.cast(in_garvitec_models_CertificationRealmProxy.createDetachedCopy((Certification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(in_garvitec_models_CategoryRealmProxy.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Building.class)) {
            return clazz.cast(in_garvitec_models_BuildingRealmProxy.createDetachedCopy((Building) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Author.class)) {
            return clazz.cast(in_garvitec_models_AuthorRealmProxy.createDetachedCopy((Author) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached by an unmanaged object handed in by mistake, since its getSuperclass is
            // not a listed model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for every one of the 47 listed classes, so no model class here is treated as
     * embedded; any other class throws instead of getting an answer. Matching is by equals, so the
     * argument must be the model class, not a proxy class.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Example: isEmbedded(MessageAuthor.class) returns false here; isEmbedded on the class of
        // a MessageAuthor proxy equals no listed class and reaches the throw.
        if (clazz.equals(MessageAuthor.class)) {
            return false;
        } else if (clazz.equals(Message.class)) {
            return false;
        } else if (clazz.equals(Channel.class)) {
            return false;
        } else if (clazz.equals(VenueCategory.class)) {
            return false;
        } else if (clazz.equals(Venue.class)) {
            return false;
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            return false;
        } else if (clazz.equals(Tile.class)) {
            return false;
        } else if (clazz.equals(Sponsor.class)) {
            return false;
        } else if (clazz.equals(SpeakerImage.class)) {
            return false;
        } else if (clazz.equals(Speaker.class)) {
            return false;
        } else if (clazz.equals(Setup.class)) {
            return false;
        } else if (clazz.equals(Reply.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmInteger.class)) {
            return false;
        } else if (clazz.equals(ProfileTile.class)) {
            return false;
        } else if (clazz.equals(ProfileSection.class)) {
            return false;
        } else if (clazz.equals(Product.class)) {
            return false;
        } else if (clazz.equals(Poster.class)) {
            return false;
        } else if (clazz.equals(Post.class)) {
            return false;
        } else if (clazz.equals(Poll.class)) {
            return false;
        } else if (clazz.equals(ParticipantField.class)) {
            return false;
        } else if (clazz.equals(Participant.class)) {
            return false;
        } else if (clazz.equals(News.class)) {
            return false;
        } else if (clazz.equals(MultiEventSetup.class)) {
            return false;
        } else if (clazz.equals(MultiEventImage.class)) {
            return false;
        } else if (clazz.equals(MultiEventBackup.class)) {
            return false;
        } else if (clazz.equals(MultiEvent.class)) {
            return false;
        } else if (clazz.equals(Location.class)) {
            return false;
        } else if (clazz.equals(InfoWrapper.class)) {
            return false;
        } else if (clazz.equals(InfoSetup.class)) {
            return false;
        } else if (clazz.equals(Gallery.class)) {
            return false;
        } else if (clazz.equals(ExhibitorImage.class)) {
            return false;
        } else if (clazz.equals(Exhibitor.class)) {
            return false;
        } else if (clazz.equals(EventImage.class)) {
            return false;
        } else if (clazz.equals(Event.class)) {
            return false;
        } else if (clazz.equals(DynamicInfo.class)) {
            return false;
        } else if (clazz.equals(CustomField.class)) {
            return false;
        } else if (clazz.equals(CourseFavourite.class)) {
            return false;
        } else if (clazz.equals(Course.class)) {
            return false;
        } else if (clazz.equals(ConditionRule.class)) {
            return false;
        } else if (clazz.equals(Comment.class)) {
            return false;
        } else if (clazz.equals(Color.class)) {
            return false;
        } else if (clazz.equals(Classification.class)) {
            return false;
        } else if (clazz.equals(Certification.class)) {
            return false;
        } else if (clazz.equals(Category.class)) {
            return false;
        } else if (clazz.equals(Building.class)) {
            return false;
        } else if (clazz.equals(Author.class)) {
            return false;
        } else {
            // Unlike hasPrimaryKeyImpl, an unknown class here is an error rather than a default
            // false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never returns normally. Each listed class throws the not-embedded exception with its fully
     * qualified class name, consistent with isEmbedded returning false for all of them, and any
     * other class throws the missing-proxy exception. The class is read from managedObject's
     * superclass, so managedObject has to be a proxy. realm, unmanagedObject, cache and flags are
     * never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Example: a managed MessageAuthor proxy reduces to MessageAuthor.class and throws here,
        // before anything is copied from unmanagedObject.
        if (clazz.equals(MessageAuthor.class)) {
            // The string passed is the fully qualified class name, not the simple name from
            // getSimpleClassNameImpl, so the message names the package as well.
            throw getNotEmbeddedClassException("in.garvitec.models.chats.MessageAuthor");
        } else if (clazz.equals(Message.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.chats.Message");
        } else if (clazz.equals(Channel.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.chats.Channel");
        } else if (clazz.equals(VenueCategory.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.VenueCategory");
        } else if (clazz.equals(Venue.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Venue");
        } else if (clazz.equals(TwitterProfileBanner.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.TwitterProfileBanner");
        } else if (clazz.equals(Tile.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Tile");
        } else if (clazz.equals(Sponsor.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Sponsor");
        } else if (clazz.equals(SpeakerImage.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.SpeakerImage");
        } else if (clazz.equals(Speaker.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Speaker");
        } else if (clazz.equals(Setup.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Setup");
        } else if (clazz.equals(Reply.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Reply");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.RealmString");
        } else if (clazz.equals(RealmInteger.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.RealmInteger");
        } else if (clazz.equals(ProfileTile.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.ProfileTile");
        } else if (clazz.equals(ProfileSection.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.ProfileSection");
        } else if (clazz.equals(Product.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Product");
        } else if (clazz.equals(Poster.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Poster");
        } else if (clazz.equals(Post.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Post");
        } else if (clazz.equals(Poll.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Poll");
        } else if (clazz.equals(ParticipantField.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.ParticipantField");
        } else if (clazz.equals(Participant.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Participant");
        } else if (clazz.equals(News.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.News");
        } else if (clazz.equals(MultiEventSetup.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.MultiEventSetup");
        } else if (clazz.equals(MultiEventImage.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.MultiEventImage");
        } else if (clazz.equals(MultiEventBackup.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.MultiEventBackup");
        } else if (clazz.equals(MultiEvent.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.MultiEvent");
        } else if (clazz.equals(Location.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Location");
        } else if (clazz.equals(InfoWrapper.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.InfoWrapper");
        } else if (clazz.equals(InfoSetup.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.InfoSetup");
        } else if (clazz.equals(Gallery.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Gallery");
        } else if (clazz.equals(ExhibitorImage.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.ExhibitorImage");
        } else if (clazz.equals(Exhibitor.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Exhibitor");
        } else if (clazz.equals(EventImage.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.EventImage");
        } else if (clazz.equals(Event.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Event");
        } else if (clazz.equals(DynamicInfo.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.DynamicInfo");
        } else if (clazz.equals(CustomField.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.CustomField");
        } else if (clazz.equals(CourseFavourite.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.CourseFavourite");
        } else if (clazz.equals(Course.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Course");
        } else if (clazz.equals(ConditionRule.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.ConditionRule");
        } else if (clazz.equals(Comment.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Comment");
        } else if (clazz.equals(Color.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Color");
        } else if (clazz.equals(Classification.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Classification");
        } else if (clazz.equals(Certification.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Certification");
        } else if (clazz.equals(Category.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Category");
        } else if (clazz.equals(Building.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Building");
        } else if (clazz.equals(Author.class)) {
            throw getNotEmbeddedClassException("in.garvitec.models.Author");
        } else {
            // Reached when managedObject's superclass is not a listed class, for instance when an
            // unmanaged object is passed as managedObject.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; it is the only override here that does not depend on the class list
     * at all.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
