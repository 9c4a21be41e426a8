/*
 * Device holds one device record whose code is stored as IMEI when type is 1 and as serial
 * otherwise, and getSerial, toString and both insert methods branch on that same test. insert
 * builds parameterized INSERT text naming the imei or serial column, and prepareInsert binds
 * model, type and that code, uppercased, to its three placeholders, so both should be called on
 * the same object.
 */
package ObreTia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Device implements Serializable{
    private int id;
    private String model;
    private int type;
    private String IMEI;
    private String serial;

    /*
    type:
        1) phone
        2) pc
        3) other
    */

    public Device(String name, int type, String code){
        model = name;
        this.type = type;
        // The other code field stays null, so getSerial returns whichever one was set.
        if(type == 1) IMEI = code;
        else serial = code;
    }

    public Device(int ID, String name, int type, String code){
        this(name, type, code);
        // Without this constructor or setID, id stays 0.
        id = ID;
    }

    public void setID(int ID){
        id = ID;
    }

    public int getID(){
        return id;
    }

    public int getType(){
        return type;
    }


    public String getSerial(){
        if(type == 1) return IMEI;
        return serial;
    }


    @Override
    public String toString(){
        StringBuilder ret = new StringBuilder();
        ret.append(Integer.toString(id));
        ret.append(" - ");
        // Any type other than 1 or 2 prints ALTRO.
        if(type == 1) ret.append("TELEFONO");
        else if(type == 2) ret.append("COMPUTER");
        else ret.append("ALTRO");
        ret.append(" - ");
        ret.append(model);
        ret.append(" - ");
        //Serial
        ret.append(getSerial());
        // For example, id 5, type 1, model "x" and IMEI "123" give "5 - TELEFONO - x - 123".
        return new String(ret);
    }

    public String insert(){
        StringBuilder query = new StringBuilder("INSERT INTO ");
        if(type == 1) query.append("device(model, type, imei)");
        else query.append("device(model, type, serial)");
        query.append(" VALUES (");
        query.append("?, ?, ?);");
        return new String(query);
    }

    public PreparedStatement prepareInsert(String sql, Connection connection) throws SQLException{
        try{
            PreparedStatement s = connection.prepareStatement(sql);
            // toUpperCase throws NullPointerException if model or the code is null.
            s.setString(1, model.toUpperCase());
            s.setInt(2, type);
            if(type == 1) s.setString(3, IMEI.toUpperCase());
            else s.setString(3, serial.toUpperCase());
            return s;
        }catch(SQLException e){
            // The caller gets the cause.
            throw e;
        }
    }

}
