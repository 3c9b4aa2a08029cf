package user;

/**
 * What the analytics tracker knows of the signed-in user: a state above 0 is logged in, state 4
 * adds age, gender and location.
 */
public class UserInfo {
    public int state;
    public Integer age;
    public String gender;
    public String location;
}
