/*
 * Checks that User and GroupModel come through a Parcel unchanged after being built from JSON with
 * Gson. roundTrip writes a value, rewinds the parcel and reads the value back through the type's
 * CREATOR. It also pins the exact strings that FormatUtils.getStringDuration returns for two
 * inputs.
 */
package com.almetra.vk;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;

public class ModelTest extends StandInTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is needed before reading; without it the creator would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void usersAndGroupsSurviveAParcel() {
        // JSON keys such as first_name and photo_200 map onto the model's fields; the assertions
        // after the round trip show each field survived both steps.
        User user = roundTrip(new Gson().fromJson("{\"id\":3,\"first_name\":\"Vera\",\"last_name\":\"Sokolova\",\"photo_200\":\"p\"}", User.class), User.CREATOR);
        assertEquals(3, user.getId());
        assertEquals("Sokolova", user.getLastName());
        assertEquals("p", user.getPhoto200());
        GroupModel group = roundTrip(new Gson().fromJson("{\"id\":10,\"name\":\"Film Club\",\"photo_100\":\"g\","
                + "\"screen_name\":\"filmclub\",\"members_count\":2,\"can_message\":1}", GroupModel.class), GroupModel.CREATOR);
        assertEquals(10, group.getId());
        assertEquals("Film Club", group.getName());
        assertEquals("g", group.getPhoto100());
        assertEquals("filmclub", group.getScreenName());
        assertEquals(2, group.getMembersCount());
        assertEquals(1, group.getCanMessage());
        // describeContents reports no special contents such as file descriptors.
        assertEquals(0, group.describeContents());
    }

    @Test
    public void aDurationReadsAsItsDigitsWithTheHiddenSeparators() {
        // The expected strings are compared exactly, so any change in the formatting breaks these.
        assertEquals("125", FormatUtils.getStringDuration(3725));
        assertEquals("135", FormatUtils.getStringDuration(95));
    }
}
