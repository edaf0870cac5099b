package in.garvitec.models;

/**
 * Immutable state of a loaded value for LiveData observers: status tells whether data is set.
 */
public class Resource<T> {

    public final Status status;
    public final T data;

    private Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data);
    }

    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status.ERROR, data);
    }

    public enum Status { SUCCESS, ERROR, LOADING }
}
