/*
 * Holds the filters for one page of an article list and turns them into a request URI. The
 * constructor sets every field, including page and size inherited from PagingParams. getRequestURI
 * then appends each field as a query parameter to a given base URL.
 */
package com.teldato.v2.base.web.article.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class ArticlePagingParams extends PagingParams {

  private long branch;

  private String status;
  
  private Long categoryId;

  private String subscriber;

  private long language;

  private String searchType;

  private String searchText;

  public ArticlePagingParams(int page, int size, long branch, String status,
      Long categoryId, String subscriber, long language, String searchType,
      String searchText) {
    // page and size are inherited fields assigned directly here, since the superclass constructor
    // is called without arguments.
    super();
    this.page = page;
    this.size = size;
    this.branch = branch;
    this.status = status;
    this.categoryId = categoryId;
    this.subscriber = subscriber;
    this.language = language;
    this.searchType = searchType;
    this.searchText = searchText;
  }

  /**
   * Builds baseUri plus nine query parameters in a fixed order, renaming page to p, size to n and
   * categoryId to category. For example, page 2, size 10 and branch 5 start the query with
   * p=2&n=10&branch=5. Null values such as an unset categoryId are passed on rather than skipped.
   * encode() percent-encodes the values, so a searchText of "a b" is sent as a%20b. fromHttpUrl
   * rejects a base that is not an http or https URL.
   */
  @Override
  public URI getRequestURI(String baseUri) {
    return UriComponentsBuilder.fromHttpUrl(baseUri)
        .queryParam("p", this.page)
        .queryParam("n", this.size)
        .queryParam("branch", this.branch)
        .queryParam("status", this.status)
        .queryParam("category", this.categoryId)
        .queryParam("subscriber", this.subscriber)
        .queryParam("language", this.language)
        .queryParam("searchType", this.searchType)
        .queryParam("searchText", this.searchText)
        .build().encode().toUri();
  }

  public long getBranch() {
    return branch;
  }

  public void setBranch(long branch) {
    this.branch = branch;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Long getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(Long categoryId) {
    this.categoryId = categoryId;
  }

  public String getSubscriber() {
    return subscriber;
  }

  public void setSubscriber(String subscriber) {
    this.subscriber = subscriber;
  }

  public long getLanguage() {
    return language;
  }

  public void setLanguage(long language) {
    this.language = language;
  }

  public String getSearchType() {
    return searchType;
  }

  public void setSearchType(String searchType) {
    this.searchType = searchType;
  }

  public String getSearchText() {
    return searchText;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }


}
