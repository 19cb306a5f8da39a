/*
 * Drives PointRightsServiceImpl through its interface with fastjson payloads and checks the JSON
 * results. It covers balances after each operation, the recorded details, the multi-member query
 * and the refusals. Savings and details live in static maps that outlive a single test, so each
 * instance takes a fresh memberId from a static counter and never sees another test's points.
 */
package kd.occ.ocric.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

import kd.occ.ocbase.common.util.serviceresult.ServiceResultUtil;
import kd.occ.ocric.common.enums.PointRightsResultEnum;
import kd.occ.ocric.mservice.api.PointRightsService;

import org.junit.jupiter.api.Test;

class PointRightsServiceImplTest {

    private static final AtomicLong NEXT_MEMBER_ID = new AtomicLong();

    private final PointRightsService service = new PointRightsServiceImpl();
    /**
     * JUnit creates a new instance for each test method, so each test gets its own member.
     */
    private final long memberId = NEXT_MEMBER_ID.incrementAndGet();

    private JSONObject payload(String json) {
        // Uses lenient fastjson syntax with unquoted keys and single quotes. Keys in json come
        // after the defaults and replace them on a repeat, as pointTypeId:2 or memberId:other do.
        return JSON.parseObject("{requestUuid:'r1',channelId:1,pointTypeId:1,memberId:" + memberId + "," + json + "}");
    }

    private void assertResult(String errorCode, Object result) {
        JSONObject json = (JSONObject) result;
        assertEquals("r1", json.getString("requestUuid"));
        // success must be true exactly when errorCode is "0", matching getDefaultSuccessResult.
        assertEquals("0".equals(errorCode), json.getBooleanValue("success"));
        assertEquals(errorCode, json.getString("errorCode"));
    }

    private static JSONArray data(Object result) {
        // Both saving and detail queries answer with data as an array.
        return ((JSONObject) result).getJSONArray("data");
    }

    private void assertSaving(int availablePoint, int frozenPoint) {
        // Takes the first saving only; every test that uses this gives its member a single point
        // type.
        JSONObject saving = data(service.queryPointSavingByMemberId(payload(""))).getJSONObject(0);
        assertEquals(availablePoint, saving.getIntValue("availablePoint"));
        assertEquals(frozenPoint, saving.getIntValue("frozenPoint"));
    }

    @Test
    void increaseFreezeUnfreezeAndDecreasePoints() {
        // Traces 100 available; freeze 30 gives (70, 30), unfreeze 10 gives (80, 20),
        // decreaseFrozen 5 gives (80, 15), and decreaseAvailable 20 gives (60, 15).
        assertResult("0", service.increaseAvailablePoint(payload("point:100")));
        assertSaving(100, 0);
        assertResult("0", service.freezePoint(payload("point:30")));
        assertSaving(70, 30);
        assertResult("0", service.unfreezePoint(payload("point:10")));
        assertSaving(80, 20);
        assertResult("0", service.decreaseFrozenPoint(payload("point:5")));
        assertSaving(80, 15);
        assertResult("0", service.decreaseAvailablePoint(payload("point:20")));
        assertSaving(60, 15);
    }

    @Test
    void queryPointDetailByMemberId() {
        service.increaseAvailablePoint(payload("point:100"));
        service.freezePoint(payload("point:30"));
        JSONArray details = data(service.queryPointDetailByMemberId(payload("")));
        // One detail per successful change in call order, so the freeze sits at index 1.
        assertEquals(2, details.size());
        assertEquals("freezePoint", details.getJSONObject(1).getString("changeType"));
    }

    @Test
    void queryPointSavingByMemberIdList() {
        service.increaseAvailablePoint(payload("point:1"));
        service.increaseAvailablePoint(payload("point:2,pointTypeId:2"));
        long otherMemberId = NEXT_MEMBER_ID.incrementAndGet();
        // Draws another id from the same counter, so no other test touches this member.
        service.increaseAvailablePoint(payload("point:3,memberId:" + otherMemberId));
        String memberIdList = "memberIdList:[" + memberId + "," + otherMemberId + "]";
        // This member holds types 1 and 2 and the other member holds type 1: three savings
        // unfiltered, two with pointTypeIdList [1].
        assertEquals(3, data(service.queryPointSavingByMemberIdList(payload(memberIdList))).size());
        assertEquals(2, data(service.queryPointSavingByMemberIdList(payload(memberIdList + ",pointTypeIdList:[1]"))).size());
    }

    @Test
    void moreThanAvailableOrFrozenIsRefusedAndChangesNothing() {
        service.increaseAvailablePoint(payload("point:10"));
        String notEnough = PointRightsResultEnum.ERROR_POINT_NOT_ENOUGH.getCode();
        // Freezing 11 of 10 would leave available at -1, and decreasing frozen by 1 would leave
        // frozen at -1; both must be refused.
        assertResult(notEnough, service.freezePoint(payload("point:11")));
        assertResult(notEnough, service.decreaseFrozenPoint(payload("point:1")));
        // The balances must be unchanged after both refusals.
        assertSaving(10, 0);
    }

    @Test
    void missingChannelIdIsRefused() {
        JSONObject withoutChannel = payload("point:10");
        withoutChannel.remove("channelId");
        // Expects the failure to come back as a result carrying the code of
        // ERROR_CHANNELID_REQUIRED, not as a thrown exception.
        assertResult(PointRightsResultEnum.ERROR_CHANNELID_REQUIRED.getCode(), service.freezePoint(withoutChannel));
    }

    @Test
    void missingMemberIdListIsAnUndefinedFailure() {
        // The default payload has no memberIdList, so the expected answer is code -1 rather than
        // an exception.
        JSONObject result = (JSONObject) service.queryPointSavingByMemberIdList(payload(""));
        assertEquals(ServiceResultUtil.UNDEFINED_FAILURE_CODE, result.getString("errorCode"));
    }
}
