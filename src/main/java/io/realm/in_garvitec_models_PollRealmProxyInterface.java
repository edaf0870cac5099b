/*
 * Gives getter and setter access to a poll's fields. Alongside the int id there is a nullable
 * Integer pollId, long start and end dates, a boolean userReply and several string condition
 * fields. The RealmList fields link to Reply, ConditionRule and RealmInteger objects. polls links
 * to further Poll objects of the same type.
 */
package io.realm;

import in.garvitec.models.ConditionRule;
import in.garvitec.models.Poll;
import in.garvitec.models.RealmInteger;
import in.garvitec.models.Reply;

public interface in_garvitec_models_PollRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Integer realmGet$pollId();
    public void realmSet$pollId(Integer value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$pollType();
    public void realmSet$pollType(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public RealmList<Reply> realmGet$replies();
    public void realmSet$replies(RealmList<Reply> value);
    /**
     * replyIds keeps integers as RealmInteger rows, each holding one nullable value.
     */
    public RealmList<RealmInteger> realmGet$replyIds();
    public void realmSet$replyIds(RealmList<RealmInteger> value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public boolean realmGet$userReply();
    public void realmSet$userReply(boolean value);
    public RealmList<ConditionRule> realmGet$rules();
    public void realmSet$rules(RealmList<ConditionRule> value);
    public String realmGet$queryOperator();
    public void realmSet$queryOperator(String value);
    public String realmGet$conditionType();
    public void realmSet$conditionType(String value);
    public String realmGet$conditionValue();
    public void realmSet$conditionValue(String value);
    public String realmGet$conditionOperator();
    public void realmSet$conditionOperator(String value);
    public String realmGet$conditionColumn();
    public void realmSet$conditionColumn(String value);
    /**
     * polls refers to Poll itself, so polls can nest as deep as the stored data goes.
     */
    public RealmList<Poll> realmGet$polls();
    public void realmSet$polls(RealmList<Poll> value);
}
