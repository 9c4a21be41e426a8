import ObreTia.Device;
import java.sql.*;

// Stores each device given as "model type code" in the device table and prints its line.
public class Store{
    public static void main(String[] args) throws SQLException{
        String url = System.getProperty("db.url", "jdbc:postgresql://localhost/obretia?user=obretia&password=obretia");
        try(Connection connection = DriverManager.getConnection(url)){
            for(int i = 0; i + 2 < args.length; i += 3){
                Device d = new Device(args[i], Integer.parseInt(args[i + 1]), args[i + 2]);
                d.prepareInsert(d.insert(), connection).executeUpdate();
                System.out.println(d);
            }
        }
    }
}
