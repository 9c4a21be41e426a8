/*
 * Tests Device against a live database: its one-line text of id, type name, model and code, its
 * insert into the device table, and a Java serialization round trip.
 */
package ObreTia;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import org.junit.Test;

public class DeviceTest{
    @Test
    public void printsOneLine(){
        Device other = new Device("Kindle", 3, "k1");
        other.setID(7);
        // Type 3 prints as ALTRO, with the id from setID first.
        assertEquals("7 - ALTRO - Kindle - k1", other.toString());
        assertEquals("2 - TELEFONO - Pixel - 35", new Device(2, "Pixel", 1, "35").toString());
        // Without an id argument the id prints as 0.
        assertEquals("0 - COMPUTER - Dell - sn", new Device("Dell", 2, "sn").toString());
    }

    @Test
    public void storesInDeviceTable() throws SQLException{
        Connection c = DriverManager.getConnection(System.getProperty("db.url",
            "jdbc:postgresql://localhost/obretia?user=obretia&password=obretia"));
        c.setAutoCommit(false); // rolled back on close
        // Emptying the table first leaves only these two rows for the query below.
        c.createStatement().execute("DELETE FROM device");
        Device phone = new Device("Pixel", 1, "ab"), pc = new Device("Dell", 2, "sn");
        phone.prepareInsert(phone.insert(), c).executeUpdate();
        pc.prepareInsert(pc.insert(), c).executeUpdate();
        ResultSet r = c.createStatement().executeQuery(
            "SELECT string_agg(format('%s %s %s %s', model, type, imei, serial), ';' ORDER BY id) FROM device");
        r.next();
        // Model and code come back upper-cased; type 1 stores the code as imei and type 2 as
        // serial, and the unused column formats as empty.
        assertEquals("PIXEL 1 AB ;DELL 2  SN", r.getString(1));
        c.close();
        // After close, preparing the insert throws SQLException.
        assertThrows(SQLException.class, () -> pc.prepareInsert(pc.insert(), c));
    }

    @Test
    public void readsBackSerialized() throws Exception{
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new Device(4, "Pixel", 1, "ab"));
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Id, type, model and code all survive the round trip.
        assertEquals("4 - TELEFONO - Pixel - ab", back.toString());
    }
}
